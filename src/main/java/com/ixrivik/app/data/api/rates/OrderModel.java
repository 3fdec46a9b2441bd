/*
 * Gson target for a placed order: ids, last four card digits, the provider and full CourseModel, a
 * fee breakdown as MoneyModel objects, the player count and the local tee-off time. Each nested
 * object is null when its key is absent.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class OrderModel {
    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "order_id")
    public String orderId;

    @SerializedName(value = "last_four")
    public String lastFour;

    @SerializedName(value = "provider")
    public ProviderModel provider;

    @SerializedName(value = "course")
    public CourseModel course;

    @SerializedName(value = "greens_fees")
    public MoneyModel greensFees;

    @SerializedName(value = "provider_fees")
    public MoneyModel providerFees;

    @SerializedName(value = "sg_fees")
    public MoneyModel sgFees;

    @SerializedName(value = "prepaid")
    public MoneyModel prepaid;

    @SerializedName(value = "total_due")
    public MoneyModel totalDue;

    @SerializedName(value = "discount")
    public MoneyModel discount;

    @SerializedName(value = "due_at_course")
    public MoneyModel dueAtCourse;

    /**
     * Primitive int, so a missing key reads as 0 players.
     */
    @SerializedName(value = "players")
    public int players;

    /**
     * A Date holds an instant with no zone, so the zone the JSON text meant is lost on parsing
     * unless the text carried an offset.
     */
    @SerializedName(value = "tee_off_at_local")
    public Date teeOffAtLocal;
}
