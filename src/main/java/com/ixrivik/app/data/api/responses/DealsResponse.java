/*
 * Gson target for the deals array returned by DealsService.near, plus the inherited error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.DealModel;

import java.util.List;

public class DealsResponse extends ErrorResponse {

    @SerializedName("deals")
    public List<DealModel> deals;

}
