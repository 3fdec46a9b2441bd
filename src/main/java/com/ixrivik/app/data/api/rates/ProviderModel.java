/*
 * Gson target for a provider: code, name, id, main and support links and contacts, a terms link, a
 * promo-code flag, and six logo URLs. It is nested in TeeTimeModel, DealModel, OrderModel and
 * CourseReviewModel. toString lists every field.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class ProviderModel {
    @SerializedName(value = "code")
    public String code;

    @SerializedName(value = "name")
    public String name;

    /**
     * Primitive int, unlike the wrapper ids in several other models, so a missing id reads as 0.
     */
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "url")
    public String url;

    @SerializedName(value = "support_url")
    public String supportUrl;

    @SerializedName(value = "support_phone")
    public String supportPhone;

    @SerializedName(value = "support_email")
    public String supportEmail;

    @SerializedName(value = "support_hours")
    public String supportHours;

    @SerializedName(value = "terms_and_conditions_url")
    public String termsAndConditionsUrl;

    /**
     * A missing or null key reads as false.
     */
    @SerializedName(value = "has_promo_code")
    public boolean hasPromoCode;

    /**
     * Six independent logo URLs, named 1x and 2x in three sizes each. Any of them may be null.
     */
    @SerializedName(value = "logo_1x_small")
    public String logo1xSmall;

    @SerializedName(value = "logo_1x_big")
    public String logo1xBig;

    @SerializedName(value = "logo_1x_huge")
    public String logo1xHuge;

    @SerializedName(value = "logo_2x_small")
    public String logo2xSmall;

    @SerializedName(value = "logo_2x_big")
    public String logo2xBig;

    @SerializedName(value = "logo_2x_huge")
    public String logo2xHuge;

    /**
     * No-argument constructor through which Gson can create instances. It sets no defaults.
     */
    public ProviderModel() {
    }

    @Override
    public String toString() {
        return "ProviderModel{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", url='" + url + '\'' +
                ", supportUrl='" + supportUrl + '\'' +
                ", supportPhone='" + supportPhone + '\'' +
                ", supportEmail='" + supportEmail + '\'' +
                ", supportHours='" + supportHours + '\'' +
                ", termsAndConditionsUrl='" + termsAndConditionsUrl + '\'' +
                ", hasPromoCode=" + hasPromoCode +
                ", logo1xSmall='" + logo1xSmall + '\'' +
                ", logo1xBig='" + logo1xBig + '\'' +
                ", logo1xHuge='" + logo1xHuge + '\'' +
                ", logo2xSmall='" + logo2xSmall + '\'' +
                ", logo2xBig='" + logo2xBig + '\'' +
                ", logo2xHuge='" + logo2xHuge + '\'' +
                '}';
    }
}
