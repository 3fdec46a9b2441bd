/*
 * Gson target for a stored payment card: last four digits, billing address, expiry month and year,
 * card type, display type, holder name and default flag. No field holds a full card number, only
 * lastFour. toString prints every field.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;

public class CreditCardModel {

    /**
     * Primitive long, so an absent key yields 0.
     */
    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "last_four")
    public String lastFour;

    @SerializedName(value = "address_1")
    public String address1;

    @SerializedName(value = "address_2")
    public String address2;

    @SerializedName(value = "city")
    public String city;

    @SerializedName(value = "state")
    public String state;

    @SerializedName(value = "zip")
    public String zip;

    @SerializedName(value = "country")
    public String country;

    /**
     * month and year are primitive ints, so a missing key gives 0. No range check is made, so a
     * month of 13 or 0 is kept as sent.
     */
    @SerializedName(value = "month")
    public int month;

    @SerializedName(value = "year")
    public int year;

    @SerializedName(value = "card_type")
    public String cardType;

    @SerializedName(value = "full_name")
    public String fullName;

    /**
     * Primitive boolean: an absent or null key is read as false.
     */
    @SerializedName(value = "is_default")
    public boolean isDefault;

    @SerializedName(value = "friendly_type")
    public String friendlyType;

    @Override
    public String toString() {
        return "CreditCardModel{" +
                "id=" + id +
                ", lastFour='" + lastFour + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", month=" + month +
                ", year=" + year +
                ", cardType='" + cardType + '\'' +
                ", fullName='" + fullName + '\'' +
                ", isDefault=" + isDefault +
                ", friendlyType='" + friendlyType + '\'' +
                '}';
    }
}
