/*
 * Gson target for the offer returned by prepareReservation; it has no error field, and toString
 * shows only the offer.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.OfferModel;

public class PrepareTeeTimeResponse {

    @SerializedName("offer")
    public OfferModel offer;

    @Override
    public String toString() {
        return "PrepareTeeTimeResponse{" +
                "offer=" + offer +
                '}';
    }
}
