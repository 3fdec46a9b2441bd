/*
 * Parcelable copy of a CourseListing that adds display helpers. fromListing copies the listing's
 * fields and converts the nested course with CourseDetailsParcelable.fromCourseDetails.
 * getDisplayName and getDiscountPercent then derive values for display from the copied fields.
 */
package com.ixrivik.app.data.model;

import android.os.Parcelable;

import com.ixrivik.app.util.TextChecks;

public abstract class CourseListingParcelable implements Parcelable {
    public abstract Integer getId();
    public abstract String getCourseName();

    public abstract String getCity();

    public abstract float getPrice();
    abstract float getOriginalPrice();

    abstract String getDefaultTitle();

    public abstract Integer getNumHoles();
    abstract String getTitle();

    public abstract CourseDetailsParcelable getCourse();

    public abstract String getAddress();
    public abstract String getPhone();
    public abstract String getWebsite();

    /**
     * Arguments are positional, so their order must match the ParcelableDeal constructor. The
     * course is nullable on CourseListing and is handed to fromCourseDetails exactly as it is.
     */
    public static CourseListingParcelable fromListing(CourseListing courseListing) {
        return new ParcelableDeal(
                courseListing.getId(),
                courseListing.getCourseName(),
                courseListing.getCity(),
                courseListing.getPrice(),
                courseListing.getOriginalPrice(),
                courseListing.getDefaultTitle(),
                courseListing.getNumHoles(),
                courseListing.getTitle(),
                CourseDetailsParcelable.fromCourseDetails(courseListing.getCourse()),
                courseListing.getAddress(),
                courseListing.getPhone(),
                courseListing.getWebsite()
                );
    }

    public String getDisplayName() {
        // Uses the listing's own title, falling back to the default title when
        // TextChecks.isNullOrEmpty reports the title as absent. For example, title null and
        // default "Deal" gives "Deal".
        return TextChecks.isNullOrEmpty(this.getTitle()) ? this.getDefaultTitle() : this.getTitle();
    }

    public float getDiscountPercent() {
        // Example: original price 50 and price 40 give (50 - 40) / 50 * 100 = 20. With an original
        // price of 0, the float division yields NaN or an infinity instead of throwing.
        return (this.getOriginalPrice() - this.getPrice()) / this.getOriginalPrice() * 100;
    }

}
