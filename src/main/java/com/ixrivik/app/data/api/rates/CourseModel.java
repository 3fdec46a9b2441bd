/*
 * Gson target for a course listing: name and address parts, phone, coordinates, ratings, links,
 * and a nested CourseStats object from the stats key. toString joins every field and prints stats
 * through CourseStats.toString, or as null.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class CourseModel {
    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "slug")
    public String slug;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "address_1")
    public String address1;

    @SerializedName(value = "address_city")
    public String addressCity;

    @SerializedName(value = "address_state")
    public String addressState;

    @SerializedName(value = "address_zipcode")
    public String addressZipCode;

    @SerializedName(value = "address_country")
    public String addressCountry;

    @SerializedName(value = "phone")
    public String phone;

    /**
     * Primitive float, so a missing or null key leaves 0.0, which cannot be told apart from a real
     * coordinate of zero. The same holds for longitude, rating, roundedRating and ratingCount.
     */
    @SerializedName(value = "latitude")
    public float latitude;

    @SerializedName(value = "longitude")
    public float longitude;

    @SerializedName(value = "rating")
    public float rating;

    @SerializedName(value = "rounded_rating")
    public float roundedRating;

    @SerializedName(value = "rating_count")
    public int ratingCount;

    @SerializedName(value = "course_url")
    public String courseUrl;

    @SerializedName(value = "photo_thumb_url")
    public String photoThumbUrl;

    /**
     * Stays null when the JSON omits stats, so callers must check it before reading teeTimesCount
     * or minRate.
     */
    @SerializedName(value = "stats")
    public CourseStats stats;


    /**
     * Inner class decoded from the stats object. teeTimesCount is a wrapper and may be null, while
     * minRate is a primitive and reads 0.0 when absent.
     */
    public class CourseStats
    {

        @SerializedName(value = "tee_times_count")
        public Integer teeTimesCount;

        @SerializedName(value = "min_rate")
        public float minRate;

        @Override
        public String toString() {
            return "CourseStats{" +
                    "teeTimesCount=" + teeTimesCount +
                    ", minRate=" + minRate +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "CourseModel{" +
                "id=" + id +
                ", slug='" + slug + '\'' +
                ", name='" + name + '\'' +
                ", address1='" + address1 + '\'' +
                ", addressCity='" + addressCity + '\'' +
                ", addressState='" + addressState + '\'' +
                ", addressZipCode='" + addressZipCode + '\'' +
                ", addressCountry='" + addressCountry + '\'' +
                ", phone='" + phone + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", rating=" + rating +
                ", roundedRating=" + roundedRating +
                ", ratingCount=" + ratingCount +
                ", courseUrl='" + courseUrl + '\'' +
                ", photoThumbUrl='" + photoThumbUrl + '\'' +
                ", stats=" + stats +
                '}';
    }
}
