/*
 * Holds one autocomplete suggestion decoded by Gson, whose @SerializedName keys map the JSON
 * fields onto these public fields. The methods isCity and isZipcode classify the suggestion by its
 * type string.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class AutoCompleteModel
{
    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "slug")
    public String slug;

    @SerializedName(value = "label")
    public String label;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "latitude")
    public Double latitude;

    @SerializedName(value = "longitude")
    public Double longitude;

    /**
     * Compares with the constant first, so a null type returns false instead of throwing. The
     * match is case-sensitive, so a type of "city" is not treated as a city.
     */
    public boolean isCity() {
        return "City".equals( type );
    }

    /**
     * Same null-safe, case-sensitive check as isCity. A suggestion can satisfy at most one of the
     * two methods.
     */
    public boolean isZipcode() {
        return "Zipcode".equals( type );
    }

    @Override
    public java.lang.String toString() {
        return "AutoCompleteModel{" +
                "id=" + id +
                ", slug='" + slug + '\'' +
                ", label='" + label + '\'' +
                ", type='" + type + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
