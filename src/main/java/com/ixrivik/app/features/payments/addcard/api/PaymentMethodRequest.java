/*
 * Builds the JSON body for creating a card: a payment_method object holding email, retained and a
 * nested credit_card. Callers chain setters on PaymentMethodRequestBuilder and then call build,
 * which copies the values into new PaymentMethod and CreditCard objects. While copying, build
 * checks the card fields and throws IllegalArgumentException on the first one that fails. Address
 * fields pass through unchecked.
 */
package com.ixrivik.app.features.payments.addcard.api;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.util.TextChecks;

import java.util.Calendar;

public class PaymentMethodRequest {

  public static class PaymentMethod {
    @SerializedName("email") public String email;
    @SerializedName("retained") public boolean retained;
    @SerializedName("credit_card") public CreditCard creditCard;
  }

  /**
   * Holds values until build; each setter returns this for chaining. A setter left uncalled keeps
   * the Java default (null, false or 0), which build rejects for name, number, verification value
   * and month.
   */
  public static class PaymentMethodRequestBuilder {
    private String email;
    private boolean retained;
    private String fullName;
    private String cardNumber;
    private String verificationValue;
    private int month;
    private int year;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;

    public PaymentMethodRequestBuilder setEmail(String email) {
      this.email = email;
      return this;
    }

    public PaymentMethodRequestBuilder setRetained(boolean retained) {
      this.retained = retained;
      return this;
    }

    public PaymentMethodRequestBuilder setFullName(String fullName) {
      this.fullName = fullName;
      return this;
    }

    public PaymentMethodRequestBuilder setCardNumber(String cardNumber) {
      this.cardNumber = cardNumber;
      return this;
    }

    public PaymentMethodRequestBuilder setVerificationValue(String verificationValue) {
      this.verificationValue = verificationValue;
      return this;
    }

    public PaymentMethodRequestBuilder setMonth(int month) {
      this.month = month;
      return this;
    }

    public PaymentMethodRequestBuilder setYear(int year) {
      this.year = year;
      return this;
    }

    public PaymentMethodRequestBuilder setAddress1(String address1) {
      this.address1 = address1;
      return this;
    }

    public PaymentMethodRequestBuilder setAddress2(String address2) {
      this.address2 = address2;
      return this;
    }

    public PaymentMethodRequestBuilder setCity(String city) {
      this.city = city;
      return this;
    }

    public PaymentMethodRequestBuilder setState(String state) {
      this.state = state;
      return this;
    }

    public PaymentMethodRequestBuilder setZip(String zip) {
      this.zip = zip;
      return this;
    }

    public PaymentMethodRequestBuilder setCountry(String country) {
      this.country = country;
      return this;
    }

    public PaymentMethodRequest build() {
      PaymentMethodRequest request = new PaymentMethodRequest();
      request.paymentMethod = new PaymentMethod();
      request.paymentMethod.email = email;
      request.paymentMethod.retained = retained;
      request.paymentMethod.creditCard = new CreditCard();
      // Checks run in this order, so when several fields are bad only the first message is thrown,
      // and the partly filled request is dropped.
      if (TextChecks.isNullOrEmpty(fullName)) {
        throw new IllegalArgumentException("Full name is required");
      } else {
        request.paymentMethod.creditCard.fullName = fullName;
      }
      if (TextChecks.isNullOrEmpty(cardNumber)) {
        throw new IllegalArgumentException("Card number is required");
      } else {
        request.paymentMethod.creditCard.number = cardNumber;
      }
      if (TextChecks.isNullOrEmpty(verificationValue)) {
        throw new IllegalArgumentException("Card verification value is required");
      } else {
        request.paymentMethod.creditCard.verificationValue = verificationValue;
      }
      // Range is inclusive: 1 and 12 pass, while 0 (the value when setMonth is never called) and
      // 13 fail.
      if (month < 1 || month > 12) {
        throw new IllegalArgumentException("Month must be between 1 and 12");
      } else {
        request.paymentMethod.creditCard.month = month;
      }
      // Only the year is compared with the device calendar, read at each build, and an equal year
      // passes: if the clock reads year Y, Y passes and Y-1 fails. The month is not compared with
      // the current month.
      if (year < Calendar.getInstance().get(Calendar.YEAR)) {
        throw new IllegalArgumentException("Year must be greater than current year");
      } else {
        request.paymentMethod.creditCard.year = year;
      }
      // Address fields are copied as given with no check, so null or empty values reach the body.
      request.paymentMethod.creditCard.address1 = address1;
      request.paymentMethod.creditCard.address2 = address2;
      request.paymentMethod.creditCard.city = city;
      request.paymentMethod.creditCard.state = state;
      request.paymentMethod.creditCard.zip = zip;
      request.paymentMethod.creditCard.country = country;
      return request;
    }
  }
  /**
   * Sole instance field, serialized under payment_method; it stays null until build sets it.
   */
  @SerializedName("payment_method") public PaymentMethod paymentMethod;
}
