/*
 * Gson model holding one card token under the JSON key token, with a setter.
 */
package com.ixrivik.app.features.payments.addcard.api;

import com.google.gson.annotations.SerializedName;

public class PaymentToken {

  @SerializedName("token") public String token;

  public void setToken(String token) {
    this.token = token;
  }
}
