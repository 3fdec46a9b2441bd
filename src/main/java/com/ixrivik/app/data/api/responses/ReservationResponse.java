/*
 * Gson target reading the reservation key into an OrderModel, without an error field.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.OrderModel;

public class ReservationResponse {

    @SerializedName("reservation")
    public OrderModel reservation;

}
