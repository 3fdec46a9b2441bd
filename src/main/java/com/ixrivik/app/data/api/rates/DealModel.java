/*
 * Gson target for a deal from a provider: name, currency, minimum and regular minimum prices,
 * links, photos, merchant and description, with a nested ProviderModel. Gson can build instances
 * through the explicit no-argument constructor. toString lists every field and delegates provider
 * to ProviderModel.toString.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class DealModel
{

    @SerializedName(value = "id")
    public Integer id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "currency")
    public String currency;

    /**
     * Prices are primitive floats in the unit named by currency, so an absent key gives 0.0. Float
     * holds about seven significant digits: 19.99 is stored as the nearest float, 19.9899997…, and
     * should be rounded for display.
     */
    @SerializedName(value = "min_price")
    public float minPrice;

    @SerializedName(value = "min_regular_price")
    public float minRegularPrice;

    @SerializedName(value = "offer_url")
    public String offerUrl;

    @SerializedName(value = "num_options")
    public Integer numOptions;

    @SerializedName(value = "deal_url")
    public String dealUrl;

    @SerializedName(value = "provider")
    public ProviderModel provider;

    @SerializedName(value = "photo_thumb_url")
    public String photoThumbUrl;

    @SerializedName(value = "photo_large_url")
    public String photoLargeUrl;

    @SerializedName(value = "merchant_name")
    public String merchantName;

    @SerializedName(value = "description")
    public String description;

    /**
     * No field has an initializer, so a decoded deal holds what the JSON supplied plus nulls,
     * zeros and false for absent keys.
     */
    public DealModel() {
    }

    @Override
    public String toString() {
        return "DealModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", currency='" + currency + '\'' +
                ", minPrice=" + minPrice +
                ", minRegularPrice=" + minRegularPrice +
                ", offerUrl='" + offerUrl + '\'' +
                ", numOptions=" + numOptions +
                ", dealUrl='" + dealUrl + '\'' +
                ", provider=" + provider +
                ", photoThumbUrl='" + photoThumbUrl + '\'' +
                ", photoLargeUrl='" + photoLargeUrl + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
