/*
 * Retrofit declarations for keyword search over courses, cities and autocomplete suggestions.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.SearchAutoCompleteResponse;

import rx.Observable;

import retrofit.http.GET;
import retrofit.http.Query;

public interface SearchService {
    /**
     * Typed as Object, so Gson yields generic maps and lists rather than model classes.
     */
    @GET("/v4/search/courses")
    Observable<Object> searchCourses(@Query("q") String keywords,
                              @Query("limit") Integer limit);

    @GET("/v4/search/cities")
    Observable<Object> searchCities(@Query("q") String keywords,
                             @Query("limit") Integer limit);

    /**
     * lat and lon are boxed Doubles, so passing null omits the location; the Java name lng maps to
     * the lon key.
     */
    @GET("/v4/search/autocomplete")
    Observable<SearchAutoCompleteResponse> searchAutoComplete(@Query("q") String keywords,
                                                       @Query("limit") Integer limit,
                                                       @Query("lat") Double lat,
                                                       @Query("lon") Double lng);
}
