/*
 * Makes a TeeTime2 Parcelable that carries one int. writeToParcel writes getMinPlayers() with
 * writeValue, and CREATOR reads it back with readValue, so both sides must stay in step.
 */
package com.ixrivik.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableValue extends com.ixrivik.app.data.model.TeeTime2 {

  public ParcelableValue(int minPlayers) {
    super(minPlayers);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.getMinPlayers());
  }

  private static final ClassLoader classLoader = ParcelableValue.class.getClassLoader();

  public static final Parcelable.Creator<ParcelableValue> CREATOR = new Parcelable.Creator<ParcelableValue>() {

    @Override
    public ParcelableValue createFromParcel(Parcel source) {
      return new ParcelableValue(source);
    }

    @Override
    public ParcelableValue[] newArray(int size) {
      return new ParcelableValue[size];
    }
  };

  private ParcelableValue(Parcel in) {
    // readValue returns an Object that the cast unboxes to int, so a null read from the parcel
    // would throw NullPointerException here.
    this((int) in.readValue(classLoader));
  }
}
