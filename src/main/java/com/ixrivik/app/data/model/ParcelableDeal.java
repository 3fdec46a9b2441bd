/*
 * Lets a Deal travel in an Android Parcel. writeToParcel writes twelve accessor values with
 * Parcel.writeValue in a fixed order. CREATOR rebuilds an instance through the private Parcel
 * constructor, which reads them back in the same order and hands them to the public constructor
 * and from there to the Deal constructor. The write order and the read order must stay identical.
 */
package com.ixrivik.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableDeal extends Deal {

    /**
     * Passed to readValue so it can rebuild app classes such as CourseDetailsParcelable.
     */
    private static final ClassLoader classLoader = ParcelableDeal.class.getClassLoader();

    /**
     * Takes twelve values in the same order writeToParcel writes them and passes them straight to
     * the Deal constructor.
     */
    public ParcelableDeal(
            Integer id,
            String name,
            String currency,
            float minPrice,
            float minRegularPrice,
            String offerUrl,
            Integer numOptions,
            String dealUrl,
            CourseDetailsParcelable provider,
            String photoLargeUrl,
            String merchantName,
            String description
    ) {
        super(id, name, currency, minPrice, minRegularPrice, offerUrl, numOptions, dealUrl,
                provider, photoLargeUrl, merchantName, description);
    }

    /**
     * Returns 0, the Parcelable value for contents with no special objects such as file
     * descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getCourseName());
        dest.writeValue(getCity());
        // writeValue boxes each float into a Float. The (float) casts in the reading constructor
        // unbox it, and they would throw NullPointerException if a null were read at those
        // positions.
        dest.writeValue(getPrice());
        dest.writeValue(getOriginalPrice());
        dest.writeValue(getDefaultTitle());
        dest.writeValue(getNumHoles());
        dest.writeValue(getTitle());
        // The reader casts this value back to CourseDetailsParcelable. The object written here
        // must therefore be of that type or null, or reading throws ClassCastException.
        dest.writeValue(getCourse());
        dest.writeValue(getAddress());
        dest.writeValue(getPhone());
        dest.writeValue(getWebsite());
    }

    // Values are read back in the order writeToParcel wrote them.
    private ParcelableDeal(Parcel in) {
        // Each readValue consumes the next value, so these casts follow writeToParcel one for one.
        // Adding, removing or reordering a value on either side shifts every later read into the
        // wrong field or a ClassCastException.
        this(
                (Integer)in.readValue(classLoader),
                (String)in.readValue(classLoader),
                (String)in.readValue(classLoader),
                (float)in.readValue(classLoader),
                (float)in.readValue(classLoader),
                (String)in.readValue(classLoader),
                (Integer)in.readValue(classLoader),
                (String)in.readValue(classLoader),
                (CourseDetailsParcelable) in.readValue(classLoader),
                (String)in.readValue(classLoader),
                (String)in.readValue(classLoader),
                (String)in.readValue(classLoader)
        );
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances. newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ParcelableDeal> CREATOR = new Parcelable.Creator<ParcelableDeal>() {
        @Override
        public ParcelableDeal createFromParcel(Parcel source) {
            return new ParcelableDeal(source);
        }

        @Override
        public ParcelableDeal[] newArray(int size) {
            return new ParcelableDeal[size];
        }
    };
}
