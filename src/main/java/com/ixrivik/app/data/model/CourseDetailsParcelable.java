/*
 * Abstract parcelable for a course provider: identity, support contacts, terms link, promo-code
 * flag and six logo URLs in two densities and three sizes. The concrete getters are aliases over
 * the abstract ones. The two static methods turn a CourseDetails into a ProviderParcel.
 */
package com.ixrivik.app.data.model;

import android.os.Parcelable;

/**
 * A course's provider as it travels between screens: name, support contacts, terms and logos.
 */
public abstract class CourseDetailsParcelable implements Parcelable {
    public abstract String getCode();
    public abstract String getName();
    public abstract int getId();
    public abstract String getUrl();
    public abstract String getSupportUrl();
    public abstract String getSupportPhone();
    public abstract String getSupportEmail();
    public abstract String getSupportHours();
    public abstract String getTermsAndConditionsUrl();
    public abstract boolean hasPromoCode();
    public abstract String getLogo1xSmall();
    public abstract String getLogo1xBig();
    public abstract String getLogo1xHuge();
    public abstract String getLogo2xSmall();
    public abstract String getLogo2xBig();
    public abstract String getLogo2xHuge();

    /**
     * Of the six logo variants, this picks the 2x huge one.
     */
    public String getLogoUrl() {
        return getLogo2xHuge();
    }

    public String getTermsUrl() {
        return getTermsAndConditionsUrl();
    }

    public String getWebsiteUrl() {
        return getUrl();
    }

    /**
     * Same value as hasPromoCode.
     */
    public boolean isPromoCodeEnabled() {
        return hasPromoCode();
    }

    /**
     * Copies the provider's sixteen values in ProviderParcel's constructor order. A null
     * provider gives null.
     */
    public static CourseDetailsParcelable fromCourseDetails(CourseDetails provider) {
        // Checked first because every following line dereferences provider.
        if (provider == null) {
            return null;
        }
        return new ProviderParcel(
                provider.getName(),
                provider.getCity(),
                provider.getId(),
                provider.getAddress(),
                provider.getState(),
                provider.getZipCode(),
                provider.getPhone(),
                provider.getWebsite(),
                provider.getEmail(),
                provider.isActive(),
                provider.getDescription(),
                provider.getImageUrl(),
                provider.getLatitude(),
                provider.getLongitude(),
                provider.getSlug(),
                provider.getTimezone());
    }

    /**
     * Returns exactly what fromCourseDetails returns, including null for a null provider.
     */
    public static CourseDetailsParcelable builder(CourseDetails provider) {
        return fromCourseDetails(provider);
    }
}
