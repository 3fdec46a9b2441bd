/*
 * Gson target for a course search reply: the courses list, a single city object and the inherited
 * error string.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.CityModel;
import com.ixrivik.app.data.api.rates.CourseModel;
import com.ixrivik.app.common.util.ErrorLogger;

import java.util.List;

public class CoursesResponse extends ErrorResponse {
    @SerializedName("courses")
    public List<CourseModel> courses;

    @SerializedName("city")
    public CityModel city;

    /**
     * Courses are rendered through ErrorLogger.listToString, while city relies on CityModel's own
     * toString.
     */
    @Override
    public String toString() {
        return "CoursesResponse{" +
                "courses=" + ErrorLogger.listToString(courses) +
                ", city=" + city +
                '}';
    }
}
