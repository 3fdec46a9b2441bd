/*
 * Gson target for a city record: identity and naming fields, coordinates, time zone, six rate
 * figures, and nested State and Country objects decoded from the state and country keys. Gson
 * writes the public fields directly. toString concatenates every field, including the output of
 * the nested objects' own toString.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class CityModel {
    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "slug")
    public String slug;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "full_name")
    public String fullName;

    @SerializedName(value = "city_url")
    public String cityUrl;

    /**
     * Float keeps about seven significant digits, so a latitude of 37.774929 is held only to
     * within a few millionths of a degree. The wrapper type stays null when the key is absent.
     */
    @SerializedName(value = "latitude")
    public Float latitude;

    @SerializedName(value = "longitude")
    public Float longitude;

    @SerializedName(value = "time_zone")
    public String timeZone;

    /**
     * The six rate figures are kept as the strings received, so a caller that compares or sums
     * them must parse them first and handle null or non-numeric text.
     */
    @SerializedName(value = "avg_rate")
    public String avgRate;

    @SerializedName(value = "avg_regular_rate")
    public String avgRegularRate;

    @SerializedName(value = "min_rate")
    public String minRate;

    @SerializedName(value = "min_regular_rate")
    public String minRegularRate;

    @SerializedName(value = "max_rate")
    public String maxRate;

    @SerializedName(value = "max_regular_rate")
    public String maxRegularRate;

    /**
     * Filled from a nested JSON object. It stays null when the key is missing or null, and
     * toString then prints state=null.
     */
    @SerializedName(value = "state")
    public State state;

    @SerializedName(value = "country")
    public Country country;

    /**
     * Non-static inner class, so in plain Java each instance is tied to an enclosing CityModel;
     * Country below is static and has no such tie.
     */
    public class State {
        @SerializedName(value = "id")
        public Integer id;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "abbr")
        public String abbr;

        @Override
        public String toString() {
            return "State{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", abbr='" + abbr + '\'' +
                    '}';
        }
    }

    public static class Country {
        @SerializedName(value = "id")
        public Integer id;

        @SerializedName(value = "name")
        public String name;

        @SerializedName(value = "iso2")
        public String iso2;

        @SerializedName(value = "iso3")
        public String iso3;

        @Override
        public String toString() {
            return "Country{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", iso2='" + iso2 + '\'' +
                    ", iso3='" + iso3 + '\'' +
                    '}';
        }
    }

    /**
     * String concatenation calls each nested object's toString or prints null, so a missing state
     * or country does not throw here.
     */
    @Override
    public String toString() {
        return "CityModel{" +
                "id=" + id +
                ", slug='" + slug + '\'' +
                ", name='" + name + '\'' +
                ", fullName='" + fullName + '\'' +
                ", cityUrl='" + cityUrl + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", timeZone='" + timeZone + '\'' +
                ", avgRate='" + avgRate + '\'' +
                ", avgRegularRate='" + avgRegularRate + '\'' +
                ", minRate='" + minRate + '\'' +
                ", minRegularRate='" + minRegularRate + '\'' +
                ", maxRate='" + maxRate + '\'' +
                ", maxRegularRate='" + maxRegularRate + '\'' +
                ", state=" + state +
                ", country=" + country +
                '}';
    }
}
