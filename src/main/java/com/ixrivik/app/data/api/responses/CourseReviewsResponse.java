/*
 * Gson target for the course_reviews array, without the inherited error field; toString prints the
 * list through the list's own toString.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.CourseReviewModel;

import java.util.List;

public class CourseReviewsResponse {

    @SerializedName("course_reviews")
    public List<CourseReviewModel> reviewModels;

    @Override
    public String toString() {
        return "CourseReviewResponse{" +
                "reviewModels=" + reviewModels +
                '}';
    }
}
