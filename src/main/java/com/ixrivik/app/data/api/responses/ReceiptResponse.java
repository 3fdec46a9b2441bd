/*
 * Gson target reading the receipt key into a ReservationModel, plus the inherited error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.ReservationModel;

public class ReceiptResponse extends ErrorResponse {

    @SerializedName("receipt")
    public ReservationModel receipt;

}
