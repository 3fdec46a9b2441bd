/*
 * Carries provider data across Android Parcels. writeToParcel writes sixteen properties through
 * the inherited getters in one fixed sequence, and CREATOR rebuilds an instance through the
 * private Parcel constructor by reading them back in that same sequence. A property added, removed
 * or moved must change at the same position in both places, or values land in the wrong
 * constructor slot or a cast fails.
 */
package com.ixrivik.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProviderParcel extends Provider {
  /**
   * Passed to every readValue call so the platform can resolve classes while unmarshalling.
   */
  private static final ClassLoader CLASS_LOADER = ProviderParcel.class.getClassLoader();

  /**
   * The platform looks up this static field to recreate instances from a Parcel; newArray only
   * allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<ProviderParcel> CREATOR =
      new Parcelable.Creator<ProviderParcel>() {
        @Override
        public ProviderParcel createFromParcel(Parcel parcel) {
          return new ProviderParcel(parcel);
        }

        @Override
        public ProviderParcel[] newArray(int size) {
          return new ProviderParcel[size];
        }
      };

  public ProviderParcel(
      String code,
      String name,
      int id,
      String url,
      String supportUrl,
      String supportPhone,
      String supportEmail,
      String supportHours,
      String termsAndConditionsUrl,
      boolean hasPromoCode,
      String logo1xSmall,
      String logo1xBig,
      String logo1xHuge,
      String logo2xSmall,
      String logo2xBig,
      String logo2xHuge) {
    super(code, name, id, url, supportUrl, supportPhone, supportEmail, supportHours, termsAndConditionsUrl, hasPromoCode, logo1xSmall, logo1xBig, logo1xHuge, logo2xSmall, logo2xBig, logo2xHuge);
  }
  @Override public int describeContents() {
    // Nothing written here is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeValue(getCode());
    out.writeValue(getName());
    // writeValue boxes the int id to an Integer and, below, the promo flag to a Boolean; the
    // reader casts them back and unboxes them into the constructor's primitive parameters.
    out.writeValue(getId());
    out.writeValue(getUrl());
    out.writeValue(getSupportUrl());
    out.writeValue(getSupportPhone());
    out.writeValue(getSupportEmail());
    out.writeValue(getSupportHours());
    out.writeValue(getTermsAndConditionsUrl());
    out.writeValue(hasPromoCode());
    out.writeValue(getLogo1xSmall());
    out.writeValue(getLogo1xBig());
    out.writeValue(getLogo1xHuge());
    out.writeValue(getLogo2xSmall());
    out.writeValue(getLogo2xBig());
    out.writeValue(getLogo2xHuge());
  }

  // Reads the values in the order writeToParcel wrote them.
  private ProviderParcel(Parcel in) {
    this(
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (Integer) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (Boolean) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER),
        (String) in.readValue(CLASS_LOADER)
    );
  }

}
