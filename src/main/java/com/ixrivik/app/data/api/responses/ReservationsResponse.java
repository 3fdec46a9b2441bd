/*
 * Gson target for one page of reservation summaries from getReservations, plus the inherited
 * error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.ReservationSummary;

import java.util.List;

public class ReservationsResponse extends ErrorResponse {

    @SerializedName("reservations")
    public List<ReservationSummary> reservations;

}
