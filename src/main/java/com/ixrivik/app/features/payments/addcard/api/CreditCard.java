/*
 * Gson-mapped card record, with each field bound to the snake_case JSON key in its annotation;
 * PaymentMethodRequest's builder fills it for sending and CreateCardResponse reads it back,
 * including token. month and year are primitives, so a reply lacking them leaves 0.
 */
package com.ixrivik.app.features.payments.addcard.api;

import com.google.gson.annotations.SerializedName;

public class CreditCard {
  @SerializedName("token") public String token;
  @SerializedName("full_name") public String fullName;
  @SerializedName("number") public String number;
  @SerializedName("verification_value") public String verificationValue;
  @SerializedName("month") public int month;
  @SerializedName("year") public int year;
  @SerializedName("address1") public String address1;
  @SerializedName("address2") public String address2;
  @SerializedName("city") public String city;
  @SerializedName("state") public String state;
  @SerializedName("zip") public String zip;
  @SerializedName("country") public String country;
}
