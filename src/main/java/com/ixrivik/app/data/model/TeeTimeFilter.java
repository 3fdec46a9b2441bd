/*
 * Holds the criteria for a tee-time search: player range, sort order, course ids, a start and end
 * time, a date, a list of tags, and an optional course and course summary. The riding, walking,
 * 9-hole, 18-hole and hot-deal options are not separate fields. Each one is answered by checking
 * whether a fixed tag string appears in getTags. Callers turn an option on by putting its tag in
 * the list passed to setTags.
 */
package com.ixrivik.app.data.model;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.rates.SpecialRateModel;

public abstract class TeeTimeFilter {

	/**
	 * Each tag check calls contains on getTags. An empty list makes every check false, and a null
	 * list would throw NullPointerException.
	 */
	public boolean isRiding() {
		return getTags().contains("is_riding");
	}

	public boolean isWalking() {
		return getTags().contains("is_walking");
	}

	public boolean is9Holes() {
		return getTags().contains("is_9_holes");
	}

	public boolean is18Holes() {
		return getTags().contains("is_18_holes");
	}

	public boolean isHotDeal() {
		return getTags().contains("is_hot_deal");
	}


	public abstract int getMinPlayers();

	public abstract int getMaxPlayers();

	public abstract String getSortOrder();

	public abstract List<Integer> getCourseIds();

	public abstract String getStartTime();

	public abstract String getEndTime();

	public abstract Date getDate();

	public abstract List<String> getTags();

	@Nullable
	public abstract SpecialRateModel getCourseSummary();

	@Nullable
	public abstract CourseDetails getCourse();

	/**
	 * Returns a new AutoValue_TeeTime.Builder on each call.
	 */
	public static TeeTimeFilter.Builder builder() {
		return new AutoValue_TeeTime.Builder();
	}

	public interface Builder {
		TeeTimeFilter.Builder setDate(Date displayDate);

		TeeTimeFilter.Builder setCourseIds(List<Integer> ids);


		TeeTimeFilter.Builder setSortOrder(String sortOrder);

		TeeTimeFilter.Builder setCourse(CourseDetails course);

		TeeTimeFilter.Builder setMinPlayers(int minPlayers);

		TeeTimeFilter.Builder setCourseSummary(SpecialRateModel courseSummary);

		TeeTimeFilter build();

		TeeTimeFilter.Builder setTags(List<String> tags);

		TeeTimeFilter.Builder setStartTime(String startTime);

		TeeTimeFilter.Builder setMaxPlayers(int maxPlayers);

		TeeTimeFilter.Builder setEndTime(String endTime);
	}
}
