/*
 * Lets the values held by CreditCard2 travel in a Parcel. writeToParcel flattens fifteen values
 * with writeValue, and CREATOR rebuilds an object by handing the parcel to the private
 * constructor, which reads the fifteen back and passes them to the public constructor. The two
 * sides are tied only by position, so adding, removing or reordering a value on one side needs the
 * same change on the other.
 */
package com.ixrivik.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ReservationImpl extends CreditCard2 {

  ReservationImpl(Long id, String lastFour, String address1, String address2, String city,
      String state, String zip, String country, Integer month, Integer year, String cardType,
      String fullName, Boolean isDefault, String friendlyType, String token) {
    super(id, lastFour, address1, address2, city, state, zip, country, month, year, cardType,
        fullName, isDefault, friendlyType, token);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written in constructor order; the private constructor reads them back in the same order.
    dest.writeValue(getId());
    dest.writeValue(getName());
    dest.writeValue(getCourseName());
    dest.writeValue(getDate());
    dest.writeValue(getTime());
    dest.writeValue(getPlayerName());
    dest.writeValue(getEmail());
    dest.writeValue(getPhone());
    dest.writeValue(getPlayerCount());
    dest.writeValue(getHoles());
    dest.writeValue(getCartType());
    dest.writeValue(getConfirmationCode());
    dest.writeValue(getPaid());
    dest.writeValue(getNotes());
    dest.writeValue(getStatus());
  }

  /**
   * Held once for the class and given to every readValue call, so the boxed values resolve through
   * this class's loader.
   */
  private static final ClassLoader classLoader = ReservationImpl.class.getClassLoader();

  public static final Parcelable.Creator<ReservationImpl> CREATOR = new Parcelable.Creator<ReservationImpl>() {

    @Override
    public ReservationImpl createFromParcel(Parcel source) {
      return new ReservationImpl(source);
    }

    @Override
    public ReservationImpl[] newArray(int size) {
      return new ReservationImpl[size];
    }
  };

  /**
   * Each cast must match what was written at that position: the first value becomes a Long, the
   * ninth and tenth become Integers and the thirteenth a Boolean. A mismatch throws
   * ClassCastException while unparcelling.
   */
  private ReservationImpl(Parcel in) {
    this((Long) in.readValue(classLoader), (String) in.readValue(classLoader),
        (String) in.readValue(classLoader), (String) in.readValue(classLoader),
        (String) in.readValue(classLoader), (String) in.readValue(classLoader),
        (String) in.readValue(classLoader), (String) in.readValue(classLoader),
        (Integer) in.readValue(classLoader), (Integer) in.readValue(classLoader),
        (String) in.readValue(classLoader), (String) in.readValue(classLoader),
        (Boolean) in.readValue(classLoader), (String) in.readValue(classLoader),
        (String) in.readValue(classLoader));
  }
}
