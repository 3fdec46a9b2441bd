/*
 * Gson target pairing a reservation id with an OfferModel. offer is null when its key is absent.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class ReservationModel
{
    @SerializedName(value = "reservation_id")
    public String reservationId;

    @SerializedName(value = "offer")
    public OfferModel offer;
}
