package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.SearchAutoCompleteResponse;

import h.b_2;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SearchService {
    /**
     * Course and city search replies are read as plain Object, with no typed model.
     */
    @GET("/v4/search/courses")
    b_2<Object> searchCourses(@Query("q") String keywords,
                              @Query("limit") Integer limit);

    @GET("/v4/search/cities")
    b_2<Object> searchCities(@Query("q") String keywords,
                             @Query("limit") Integer limit);

    /**
     * Lat and lon are Double, so a null one is left out of the query.
     */
    @GET("/v4/search/autocomplete")
    b_2<SearchAutoCompleteResponse> searchAutoComplete(@Query("q") String keywords,
                                                       @Query("limit") Integer limit,
                                                       @Query("lat") Double lat,
                                                       @Query("lon") Double lng);
}
