/*
 * Gson target for a priced offer identified by token, with quantity, provider code, amenities,
 * notes, terms, promo code, tee-off time, and a breakdown of charges as MoneyModel objects. Each
 * charge is null if its key is absent. The class keeps the figures as sent and computes no totals.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OfferModel
{
    @SerializedName(value = "token")
    public String token;

    @SerializedName(value = "course_id")
    public Long courseId;

    @SerializedName(value = "qty")
    public Integer qty;

    @SerializedName(value = "provider_code")
    public String providerCode;

    @SerializedName(value = "amenities")
    public List<String> amenities;

    @SerializedName(value = "notes")
    public String notes;

    @SerializedName(value = "terms_and_conditions")
    public String termsAndConditions;

    @SerializedName(value = "promo_code")
    public String promoCode;

    /**
     * Raw text rather than a Date, so any parsing is up to the caller.
     */
    @SerializedName(value = "tee_off_at")
    public String teeOffAt;

    /**
     * rate and the charge fields below are each a separate MoneyModel carrying its own currency;
     * nothing here aligns their currencies.
     */
    @SerializedName(value = "rate")
    public MoneyModel rate;

    @SerializedName(value = "greens_fees")
    public MoneyModel greensFees;

    @SerializedName(value = "provider_fees")
    public MoneyModel providerFees;

    @SerializedName(value = "sg_fees")
    public MoneyModel sgFees;

    @SerializedName(value = "discount")
    public MoneyModel discount;

    @SerializedName(value = "due_at_course")
    public MoneyModel dueAtCourse;

    @SerializedName(value = "due_online")
    public MoneyModel dueOnline;

    @SerializedName(value = "total_due")
    public MoneyModel totalDue;
}
