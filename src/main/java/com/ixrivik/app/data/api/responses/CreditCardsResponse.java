/*
 * Gson target for the credit_cards array; with no ErrorResponse parent it has no error field.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.CreditCardModel;

import java.util.ArrayList;

public class CreditCardsResponse {

    @SerializedName("credit_cards")
    public ArrayList<CreditCardModel> creditCards;

}
