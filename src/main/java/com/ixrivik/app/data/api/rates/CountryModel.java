/*
 * Gson target for a country with an id, a name and an iso2 code. id is a primitive int, so a
 * missing or null id decodes as 0 rather than null.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class CountryModel
{
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "iso2")
    public String iso2;

    @Override
    public String toString() {
        return "CountryModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", iso2='" + iso2 + '\'' +
                '}';
    }
}
