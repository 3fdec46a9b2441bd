/*
 * Gson target for the person who wrote a review, reached through CourseReviewModel.reviewer. age
 * and roundsPerMonth are wrappers that stay null when absent. handicap is kept as text, so values
 * with signs or decimals pass through unchanged.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class CourseReviewer
{
    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "gender")
    public String gender;

    @SerializedName(value = "age")
    public Integer age;

    @SerializedName(value = "rounds_per_month")
    public Integer roundsPerMonth;

    @SerializedName(value = "handicap")
    public String handicap;

    @SerializedName(value = "avatar_url")
    public String avatarUrl;

    /**
     * handicap is printed without quotes even though it is a string.
     */
    @Override
    public String toString() {
        return "CourseReviewer{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", age=" + age +
                ", roundsPerMonth=" + roundsPerMonth +
                ", handicap=" + handicap +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }
}
