/*
 * Makes booking information passable through Android Parcels. writeToParcel writes the nine
 * booking values with writeValue, and CREATOR rebuilds an instance by reading them back in that
 * same order with readValue. The public constructor only forwards its values to the superclass.
 */
package com.ixrivik.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Booking information that can be written/read via Parcels.
 */
public final class ParcelableBooking extends BookingInformationParcelable {
    /**
     * Class loader handed to every readValue call when the parcel is read.
     */
    private static final ClassLoader classLoader = ParcelableBooking.class.getClassLoader();

    /**
     * Android requires this static field to rebuild instances; newArray only allocates an array
     * filled with null.
     */
    public static final Parcelable.Creator<ParcelableBooking> CREATOR =
            new Parcelable.Creator<ParcelableBooking>() {
                public ParcelableBooking createFromParcel(Parcel source) {
                    return new ParcelableBooking(source);
                }
                public ParcelableBooking[] newArray(int size) {
                    return new ParcelableBooking[size];
                }
            };

    public ParcelableBooking(int teeTimeId,
                             int qty,
                             String teeTimeAtFormatted,
                             String rateType,
                             String rateDesc,
                             String rate,
                             String currency,
                             boolean nineHoles,
                             boolean riding) {
        super(teeTimeId,
                qty,
                teeTimeAtFormatted,
                rateType,
                rateDesc,
                rate,
                currency,
                nineHoles,
                riding);
    }

    /**
     * Reads must follow the write order in writeToParcel exactly, or values land in the wrong
     * parameters or fail their casts. Each Integer and Boolean is unboxed into the public
     * constructor, so a null at any of those four positions throws NullPointerException.
     */
    private ParcelableBooking(Parcel in) {
        this(
                (Integer) in.readValue(classLoader),
                (Integer) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader)
        );
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the primitive getters, so reading them back yields Integer and Boolean
        // values.
        dest.writeValue(getTeeTimeId());
        dest.writeValue(getQty());
        dest.writeValue(getTeeTimeAtFormatted());
        dest.writeValue(getRateType());
        dest.writeValue(getRateDesc());
        dest.writeValue(getRate());
        dest.writeValue(getCurrency());
        dest.writeValue(isNineHoles());
        dest.writeValue(isRiding());
    }

}
