/*
 * Gson target for one review of a course, linked by courseId. It holds free text, per-aspect
 * ratings, helpfulness counts, and nested ProviderModel and CourseReviewer objects. toString
 * flattens everything and hands the nested objects to their own toString.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class CourseReviewModel {
    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "course_id")
    public Integer courseId;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "comments")
    public String comments;

    /**
     * Decoded as java.util.Date, so the JSON string must match a date format the Gson instance
     * accepts, or decoding throws. playedOn, by contrast, stays raw text.
     */
    @SerializedName(value = "created_at")
    public Date createdAt;

    @SerializedName(value = "played_on")
    public String playedOn;

    @SerializedName(value = "num_holes")
    public Integer numHoles;

    /**
     * Primitive booleans: a missing or null key reads as false, so false here does not prove the
     * reviewer answered no. The same applies to wouldRecommend.
     */
    @SerializedName(value = "used_cart")
    public boolean usedCart;

    @SerializedName(value = "would_recommend")
    public boolean wouldRecommend;

    /**
     * The six ratings are wrappers, so each one is null when the review leaves it out. No range is
     * enforced; values are kept as sent.
     */
    @SerializedName(value = "course_rating")
    public Integer courseRating;

    @SerializedName(value = "conditions_rating")
    public Integer conditionsRating;

    @SerializedName(value = "value_rating")
    public Integer valueRating;

    @SerializedName(value = "staff_rating")
    public Integer staffRating;

    @SerializedName(value = "food_rating")
    public Integer foodRating;

    @SerializedName(value = "clubhouse_rating")
    public Integer clubhouseRating;

    @SerializedName(value = "helpful_count")
    public Integer helpfulCount;

    @SerializedName(value = "unhelpful_count")
    public Integer unhelpfulCount;

    /**
     * paceOfPlay and timeOfDay each have a separate ..._value key below. All four are kept as
     * strings and are not checked against each other.
     */
    @SerializedName(value = "pace_of_play")
    public String paceOfPlay;

    @SerializedName(value = "time_of_day")
    public String timeOfDay;

    @SerializedName(value = "pace_of_play_value")
    public String paceOfPlayValue;

    @SerializedName(value = "time_of_day_value")
    public String timeOfDayValue;

    @SerializedName(value = "provider")
    public ProviderModel provider;

    @SerializedName(value = "reviewer")
    public CourseReviewer reviewer;

    /**
     * playedOn and the nested reviewer's handicap are printed without quotes, unlike the other
     * strings, so an empty value shows as a label with nothing after it.
     */
    @Override
    public String toString() {
        return "CourseReviewModel{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", title='" + title + '\'' +
                ", comments='" + comments + '\'' +
                ", createdAt=" + createdAt +
                ", playedOn=" + playedOn +
                ", numHoles=" + numHoles +
                ", usedCart=" + usedCart +
                ", wouldRecommend=" + wouldRecommend +
                ", courseRating=" + courseRating +
                ", conditionsRating=" + conditionsRating +
                ", valueRating=" + valueRating +
                ", staffRating=" + staffRating +
                ", foodRating=" + foodRating +
                ", clubhouseRating=" + clubhouseRating +
                ", helpfulCount=" + helpfulCount +
                ", unhelpfulCount=" + unhelpfulCount +
                ", paceOfPlay='" + paceOfPlay + '\'' +
                ", timeOfDay='" + timeOfDay + '\'' +
                ", paceOfPlayValue='" + paceOfPlayValue + '\'' +
                ", timeOfDayValue='" + timeOfDayValue + '\'' +
                ", provider=" + provider +
                ", reviewer=" + reviewer +
                '}';
    }
}
