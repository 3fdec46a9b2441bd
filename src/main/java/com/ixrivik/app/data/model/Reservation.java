/*
 * Parcelable reservation record whose fields are all object types, so any of them can hold null.
 * Two factories build it, both passing fifteen values to ReservationImpl. fromResponse reads
 * fourteen of them from a CreditCard's getters and passes null last. fromParts sets only the
 * confirmation code, status, course name and date.
 */
package com.ixrivik.app.data.model;

import android.os.Parcelable;

public abstract class Reservation implements Parcelable {
    public abstract Long getId();
    public abstract String getName();

    public abstract String getCourseName();

    public abstract String getDate();
    public abstract String getTime();
    public abstract String getPlayerName();
    public abstract String getEmail();

    public abstract String getPhone();

    public abstract Integer getPlayerCount();
    public abstract Integer getHoles();

    public abstract String getCartType();

    public abstract String getConfirmationCode();

    public abstract Boolean getPaid();

    public abstract String getNotes();

    public abstract String getStatus();

    public static Reservation fromResponse(CreditCard creditCard) {
        // Arguments go into ReservationImpl by position: the card's fourteen getters in the order
        // written, then a final null. Their order must match that constructor exactly, because
        // swapping two values of the same type compiles without complaint.
        return new ReservationImpl(
                creditCard.getId(),
                creditCard.getLastFour(),
                creditCard.getAddress1(),
                creditCard.getAddress2(),
                creditCard.getCity(),
                creditCard.getState(),
                creditCard.getZip(),
                creditCard.getCountry(),
                creditCard.getMonth(),
                creditCard.getYear(),
                creditCard.getCardType(),
                creditCard.getFullName(),
                creditCard.isDefault(),
                creditCard.getFriendlyType(),
                null);
    }

    public static Reservation fromParts(String confirmationCode, String status, String courseName, String date) {
        // Passes status in slot two, the course name in slot eleven, the confirmation code in slot
        // twelve and the date in slot fifteen. The remaining eleven slots receive null, so moving
        // any of the four named values shifts it into another field.
        return new ReservationImpl(
                null,
                status,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                courseName,
                confirmationCode,
                null,
                null,
                date);
    }
}
