/*
 * Retrofit declarations for listing tee times at a course on a date, with filters, and for
 * checking one tee time against a player count.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.TeeTimeResponse;
import com.ixrivik.app.data.api.responses.ValidateTeeTimeResponse;

import rx.Observable;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TeeTimesService {

    /**
     * Quantity and the riding and holes filters are strings; the Integer hour and price bounds are
     * omitted when null.
     */
    @GET("/v4/tee_times/at/{id}")
    Observable<TeeTimeResponse> teeTimesAtCourse(@Path("id") int courseId,
                                          @Query("date") String date,
                                          @Query("qty") String quantity,
                                          @Query("min_hour") Integer minHour,
                                          @Query("max_hour") Integer maxHour,
                                          @Query("min_price") Integer minPrice,
                                          @Query("max_price") Integer maxPrice,
                                          @Query("is_riding") String isRiding,
                                          @Query("num_holes") String numHoles);

    /**
     * playerCount is an int and is always sent; withMobile is a String passed as the mobile query
     * value.
     */
    @GET("/v4/tee_times/{id}/valid")
    Observable<ValidateTeeTimeResponse> validate(@Path("id") int teeTimeId,
                                          @Query("qty") int playerCount,
                                          @Query("mobile") String withMobile);
}
