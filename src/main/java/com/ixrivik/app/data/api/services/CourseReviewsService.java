/*
 * Retrofit declarations for reading paged course reviews and for posting a new review. The reviews
 * can be either those written by one user or those left at one course. Both list calls share the
 * page and per_page query shape and decode into CourseReviewsResponse. The post is form-encoded
 * and returns only an error string.
 */
package com.ixrivik.app.data.api.services;

import com.ixrivik.app.data.api.responses.CourseReviewsResponse;
import com.ixrivik.app.data.api.responses.ErrorResponse;

import rx.Observable;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface CourseReviewsService {

    /**
     * page and per_page are plain ints, so both are sent on every call.
     */
    @GET("/v4/course_reviews/by/{userId}")
    Observable<CourseReviewsResponse> reviewsByUser(@Path("userId") int userId,
                                             @Query("page") int page,
                                             @Query("per_page") int perPage);

    @GET("/v4/course_reviews/at/{course_id}")
    Observable<CourseReviewsResponse> reviewsAtCourse(@Path("course_id") int courseId,
                                               @Query("page") int page,
                                               @Query("per_page") int perPage);

    /**
     * Ratings typed Integer can be left out, because Retrofit omits a null form field. The int
     * fields, including used_cart and would_recommend, are always sent. String fields such as
     * played_on and time_of_day pass through unchanged, so the caller sets their format.
     */
    @FormUrlEncoded
    @POST("/v4/course_reviews")
    Observable<ErrorResponse> writeCourseReview(@Field("course_id") int courseId,
                                         @Field("user_id") int userId,
                                         @Field("course_rating") int courseRating,
                                         @Field("num_holes") int numHoles,
                                         @Field("played_on") String playedOn,
                                         @Field("time_of_day") String timeOfDay,
                                         @Field("title") String title,
                                         @Field("comments") String comments,
                                         @Field("used_cart") int usedCart,
                                         @Field("would_recommend") int wouldRecommend,
                                         @Field("conditions_rating") Integer conditionsRating,
                                         @Field("clubhouse_rating") Integer clubhouseRating,
                                         @Field("food_rating") Integer foodRating,
                                         @Field("staff_rating") Integer staffRating,
                                         @Field("value_rating") Integer valueRating,
                                         @Field("pace_of_play") String paceOfPlay);

}
