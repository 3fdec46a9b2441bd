/*
 * Retrofit declarations for reference data: the providers list and the countries list, each
 * decoded into its own response type.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.CountriesResponse;
import com.ixrivik.app.data.api.responses.ProvidersResponse;

import rx.Observable;

import retrofit.http.GET;

public interface StatusService {

    @GET("/v4/status/providers")
    Observable<ProvidersResponse> providers();

    @GET("/v4/status/countries")
    Observable<CountriesResponse> getCountries();

}
