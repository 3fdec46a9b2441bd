/*
 * Retrofit declaration for deals near a coordinate; radius and limit are Integers, so passing null
 * leaves them out of the query.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.DealsResponse;

import rx.Observable;

import retrofit.http.GET;
import retrofit.http.Query;

public interface DealsService {

    @GET("/v4/deals/near")
    Observable<DealsResponse> near(@Query("lat") double lat,
                            @Query("lon") double lon,
                            @Query("radius") Integer radius,
                            @Query("limit") Integer limit);

}
