/*
 * Gson target for a single card under the credit_card key, plus the inherited error string.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.CreditCardModel;

public class CreditCardResponse extends ErrorResponse {

    @SerializedName("credit_card")
    public CreditCardModel creditCard;

}
