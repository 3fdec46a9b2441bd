/*
 * Retrofit declaration for finding courses that have tee times near a point, with filters and
 * paging, decoded into CoursesResponse.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.CoursesResponse;

import rx.Observable;

import retrofit.http.GET;
import retrofit.http.Query;

public interface CoursesService {

    /**
     * Integer and String filters are dropped from the query when null; lat, lon, page and per_page
     * are primitives and are always sent.
     */
    @GET("/v4/courses/having_tee_times")
    Observable<CoursesResponse> havingTeeTimes(
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("sort") String sort,
            @Query("date") String date,
            @Query("qty") String qty,
            @Query("min_price") Integer minPrice,
            @Query("max_price") Integer maxPrice,
            @Query("min_hour") Integer minHour,
            @Query("max_hour") Integer maxHour,
            @Query("radius") Integer radius,
            @Query("min_radius") Integer minRadius,
            @Query("is_riding") String isRiding,
            @Query("num_holes") String numHoles,
            @Query("page") int page,
            @Query("per_page") int perPage);

}
