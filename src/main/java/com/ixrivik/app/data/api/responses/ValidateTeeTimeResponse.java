/*
 * Gson target for validate: payment and reservation API flags, a reservation URL and an integer
 * players list, plus the inherited error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidateTeeTimeResponse extends ErrorResponse {

    /**
     * If a key is missing, Gson leaves these booleans at false.
     */
    @SerializedName("has_payment_api")
    public boolean hasPaymentApi;

    @SerializedName("has_reservation_api")
    public boolean hasReservationApi;

    @SerializedName("reservation_url")
    public String reservationUrl;

    @SerializedName("players")
    public List<Integer> players;

}
