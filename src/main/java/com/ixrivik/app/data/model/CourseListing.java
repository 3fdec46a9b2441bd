/*
 * Describes a discounted course listing: name, city, current and original price as floats, an
 * optional hole count and contact fields, a title with a default fallback, and an optional linked
 * CourseDetails. The two title getters are package-private, so code outside this package cannot
 * read them directly. CourseListingParcelable.fromListing copies them instead.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

public abstract class CourseListing {
	public abstract Integer getId();
	public abstract String getCourseName();

	public abstract String getCity();

	/**
	 * The current and original prices are both floats. CourseListingParcelable computes the
	 * discount percentage from the gap between them.
	 */
	public abstract float getPrice();
    public abstract float getOriginalPrice();

    abstract String getDefaultTitle();

	abstract String getTitle();

	@Nullable
	public abstract Integer getNumHoles();

	public abstract String getImageUrl();
	public abstract String getAddress();

	@Nullable
	public abstract String getPhone();

	@Nullable
	public abstract String getWebsite();

	@Nullable
	public abstract CourseDetails getCourse();

	/**
	 * Returns a new AutoValue_Deal.Builder on each call.
	 */
	public static Builder builder() {
		return new AutoValue_Deal.Builder();
	}

    public interface Builder {
        Builder setId(Integer id);
        Builder setCourseName(String courseName);

        Builder setCity(String city);

        Builder setPrice(float price);

		Builder setOriginalPrice(float originalPrice);

		Builder setNumHoles(Integer numHoles);

		Builder setImageUrl(String imageUrl);

		Builder setAddress(String address);

		Builder setPhone(String phone);

		Builder setWebsite(String website);

        Builder setTitle(String title);

        Builder setDefaultTitle(String defaultTitle);

		Builder setCourse(CourseDetails course);

		CourseListing build();
    }
}
