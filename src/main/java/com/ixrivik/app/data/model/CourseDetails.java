/*
 * Describes a golf course. Its name, city, numeric id and active flag are not marked nullable,
 * while the contact, location, description, image, slug and timezone fields are. Two accessors are
 * derived from stored values rather than backed by fields of their own. The builder therefore has
 * no separate setter for them.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

public abstract class CourseDetails {
	public abstract String getName();
	public abstract String getCity();
	public abstract int getId();
	@Nullable
	public abstract String getAddress();

	@Nullable
	public abstract String getState();

	@Nullable
	public abstract String getZipCode();

	@Nullable
	public abstract String getPhone();

	@Nullable
	public abstract String getWebsite();
	@Nullable
	public abstract String getEmail();
	public abstract boolean isActive();
	@Nullable
	public abstract String getDescription();

	@Nullable
	public abstract String getImageUrl();

	/**
	 * Latitude and longitude are stored as strings rather than numbers, so callers must parse them
	 * before doing any arithmetic.
	 */
	@Nullable public abstract String getLatitude();
	@Nullable public abstract String getLongitude();
	@Nullable public abstract String getSlug();
	@Nullable public abstract String getTimezone();

	/**
	 * The logo shown for the provider is the one getTimezone holds.
	 */
	@Nullable
	public String getLogoUrl() {
		return getTimezone();
	}

	/**
	 * Returns isActive unchanged. There is no separate promo-code field, so the builder's
	 * setActive decides both this result and isActive.
	 */
	public boolean isPromoCodeEnabled() {
		return isActive();
	}


	/**
	 * Returns a new ProviderValue.Builder on each call.
	 */
	public static Builder builder() {
		return new ProviderValue.Builder();
	}

	public interface Builder {
		Builder setId(int id);
		Builder setName(String name);

		Builder setActive(boolean isActive);

		CourseDetails build();

		Builder setCity(String city);

		Builder setAddress(String address);

		Builder setState(String state);

		Builder setZipCode(String zipCode);

		Builder setPhone(String phone);

		Builder setWebsite(String website);

		Builder setEmail(String email);

		Builder setDescription(String description);

		Builder setImageUrl(String imageUrl);

		Builder setLatitude(String latitude);

		Builder setLongitude(String longitude);

		Builder setSlug(String slug);

		Builder setTimezone(String timezone);
	}

}
