/*
 * Describes one tee time: ids, course name, start time, nullable location and contact fields,
 * float price figures, a player limit, a description and a nested Rating. Instances come from the
 * builder, either set directly by callers or filled by fromResponse. fromResponse maps a single
 * CourseModel onto the builder one field at a time.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.rates.CourseModel;

public abstract class TeeTime {
    public abstract Integer getId();
    public abstract String getCourseName();
    public abstract String getStartTime();

    @Nullable
    public abstract String getAddress();

    @Nullable
    public abstract String getCity();

    @Nullable
    public abstract String getState();

    @Nullable
    public abstract String getZipCode();

    @Nullable
    public abstract String getPhone();

    @Nullable
    public abstract String getImageUrl();
    /**
     * Price, original price, discount and rate are primitive floats, and max players is a
     * primitive int. These always hold a value, unlike the nullable string fields.
     */
    public abstract float getPrice();
    public abstract float getOriginalPrice();
    public abstract float getDiscount();
    public abstract float getRate();
    public abstract int getMaxPlayers();

    public abstract String getDescription();

    public abstract String getTeeTimeId();
    public abstract Rating getRating();

    /**
     * Returns a new TeeTimeImpl.BuilderImpl on each call.
     */
    public static TeeTime.Builder builder() {
        return new TeeTimeImpl.BuilderImpl();
    }

    public interface Builder {
        Builder setId(Integer id);

        Builder setImageUrl(String imageUrl);

        Builder setPrice(float price);

        Builder setOriginalPrice(float originalPrice);

        Builder setDiscount(float discount);

        Builder setRate(float rate);

        Builder setMaxPlayers(int numPlayers);

        Builder setRating(Rating rating);

        TeeTime build();

        Builder setCourseName(String courseName);

        Builder setStartTime(String startTime);

        Builder setAddress(String address);

        Builder setCity(String city);

        Builder setState(String state);

        Builder setZipCode(String zipCode);

        Builder setPhone(String phone);

        Builder setDescription(String description);

        Builder setTeeTimeId(String id);
    }

    /**
     * Each builder setter receives exactly one CourseModel field, paired as written below.
     * Changing a pairing changes what the matching TeeTime getter returns for every converted
     * course.
     */
    public static TeeTime fromResponse(CourseModel courseModel) {
        // The nested Rating reads from courseModel.stats. If stats is null, a NullPointerException
        // is thrown here before build runs. teeTimesCount becomes the nullable tee-time count and
        // minRate becomes the lowest price.
        return TeeTime.builder()
                .setId(courseModel.id)
                .setImageUrl(courseModel.slug)
                .setCourseName(courseModel.name)
                .setStartTime(courseModel.address1)
                .setAddress(courseModel.addressCity)
                .setCity(courseModel.addressState)
                .setState(courseModel.addressZipCode)
                .setZipCode(courseModel.addressCountry)
                .setPhone(courseModel.phone)
                .setPrice(courseModel.latitude)
                .setOriginalPrice(courseModel.longitude)
                .setDiscount(courseModel.rating)
                .setRate(courseModel.roundedRating)
                .setMaxPlayers(courseModel.ratingCount)
                .setDescription(courseModel.courseUrl)
                .setTeeTimeId(courseModel.photoThumbUrl)
                .setRating(Rating.builder().setTeeTimeCount(courseModel.stats.teeTimesCount).setLowestPrice(courseModel.stats.minRate).build())
                .build();
    }

}
