/*
 * Amount plus currency pair used by the offer and order models. amount stays a string, so the
 * caller must parse it before any arithmetic.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class MoneyModel
{
    @SerializedName(value = "amount")
    public String amount;

    @SerializedName(value = "currency")
    public String currency;

    public MoneyModel() {
    }
}
