/*
 * Describes a course's full information: name, id, hole count, type, amenity list, contact
 * details, timezone, and a set of Price values for the weekday, weekend, twilight, cart, twilight
 * cart, caddy, membership and member rates. Only phone, website and email are marked nullable. The
 * builder sets every field one at a time before build.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

public abstract class CourseInfo {
	public abstract String getName();

	public abstract long getId();

	public abstract int getNumHoles();

	public abstract String getCourseType();

	public abstract List<String> getAmenities();

	@Nullable
	public abstract String getPhone();

	@Nullable
	public abstract String getWebsite();

	@Nullable
	public abstract String getEmail();

	public abstract String getTimezone();

	/**
	 * The rates and fees are Price objects whose amount is a string, so comparing or adding them
	 * requires parsing first.
	 */
	public abstract Price getWeekdayRate();

	public abstract Price getWeekendRate();

	public abstract Price getTwilightRate();

	public abstract Price getCartFee();

	public abstract Price getTwilightCartFee();

	public abstract Price getCaddyFee();

	public abstract Price getMembershipFee();

	public abstract Price getMemberRate();

	/**
	 * Returns a new AutoValue_TeeTimeOffer.Builder on each call.
	 */
	public static CourseInfo.Builder builder() {
		return new AutoValue_TeeTimeOffer.Builder();
	}

	public interface Builder {

		Builder setNumHoles(int numHoles);

		Builder setAmenities(List<String> amenities);

		Builder setName(String name);

		Builder setWeekdayRate(Price weekdayRate);

		Builder setId(long id);

		Builder setCourseType(String coupe);

		Builder setWeekendRate(Price weekendRate);

		Builder setPhone(final String phone);

		Builder setTwilightRate(Price twilightRate);

		Builder setWebsite(final String website);

		Builder setCartFee(Price cartFee);

		Builder setTwilightCartFee(Price twilightCartFee);

		Builder setEmail(final String email);

		Builder setTimezone(String timezone);

		Builder setCaddyFee(Price caddyFee);

		Builder setMembershipFee(Price membershipFee);

		Builder setMemberRate(Price memberRate);

		CourseInfo build();
	}
}
