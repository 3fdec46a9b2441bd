/*
 * Parcelable snapshot of a TeeTimeFilter that keeps only its minimum player count.
 */
package com.ixrivik.app.data.model;

import android.os.Parcelable;

public abstract class CourseFilterParcelable implements Parcelable {

	public abstract int getMinPlayers();

	/**
	 * Reads only getMinPlayers, so all other filter settings are lost in the conversion.
	 */
	public static CourseFilterParcelable fromFilter(TeeTimeFilter filter) {
		return new ParcelableValue(filter.getMinPlayers());
	}
}
