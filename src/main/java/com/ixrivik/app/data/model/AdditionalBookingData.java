/*
 * Abstract parcelable holding one tee-time choice: id, player count, formatted time, rate details,
 * currency, and the nine-hole and riding flags. Subclasses supply the nine values, the concrete
 * getters only forward to them, and create builds the ParcelableBooking subclass.
 */
package com.ixrivik.app.data.model;

import android.os.Parcelable;

/**
 * The tee-time selection that travels through sign-in so that booking can resume after it.
 */
public abstract class AdditionalBookingData implements Parcelable {
    public abstract int getTeeTimeId();
    public abstract int getQty();
    public abstract String getTeeTimeAtFormatted();
    public abstract String getRateType();
    public abstract String getRateDesc();
    public abstract String getRate();
    public abstract String getCurrency();
    public abstract boolean isNineHoles();
    public abstract boolean isRiding();

    public int getMinPlayers() {
        return getTeeTimeId();
    }

    /**
     * Same value as getQty.
     */
    public int getNumPlayers() {
        return getQty();
    }

    public String getEndTime() {
        return getTeeTimeAtFormatted();
    }

    public String getStartTime() {
        return getRate();
    }

    public String getSortOrder() {
        return getCurrency();
    }

    public static AdditionalBookingData create(int teeTimeId, int qty, String teeTimeAtFormatted,
                                               String rateType, String rateDesc, boolean nineHoles,
                                               boolean riding, String rate, String currency) {
        // ParcelableBooking takes rate and currency before the two flags, the reverse of create's
        // own parameter order. Both lists must change together, or values land in the wrong
        // fields.
        return new ParcelableBooking(teeTimeId, qty, teeTimeAtFormatted, rateType, rateDesc, rate,
                currency, nineHoles, riding);
    }
}
