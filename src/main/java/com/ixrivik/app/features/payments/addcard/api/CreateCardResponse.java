/*
 * Gson model for the create-card reply, where the saved card sits under transaction and then
 * payment_method and is parsed into the api CreditCard.
 */
package com.ixrivik.app.features.payments.addcard.api;

import com.google.gson.annotations.SerializedName;

public class CreateCardResponse {
    @SerializedName("transaction")
    public CreateCardTransaction transaction;

    public class CreateCardTransaction {
        @SerializedName("payment_method")
        public CreditCard paymentMethod;
    }
}
