package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.DealsResponse;

import h.b_2;

import retrofit.http.GET;
import retrofit.http.Query;

public interface DealsService {

    /**
     * Radius and limit are optional; a null one is left out of the query.
     */
    @GET("/v4/deals/near")
    b_2<DealsResponse> near(@Query("lat") double lat,
                            @Query("lon") double lon,
                            @Query("radius") Integer radius,
                            @Query("limit") Integer limit);

}
