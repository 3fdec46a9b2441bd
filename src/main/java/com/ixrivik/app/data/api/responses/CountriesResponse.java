/*
 * Gson target for the countries array; it does not extend ErrorResponse, so it has no error field.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.CountryModel;

import java.util.ArrayList;

public class CountriesResponse {

    @SerializedName("countries")
    public ArrayList<CountryModel> countries;

}
