/*
 * Parcelable holder for a single course id, created through the static factory of.
 */
package com.ixrivik.app.data.model;

import android.os.Parcelable;

public abstract class CourseIdParcelable implements Parcelable {

	public abstract int getCourseId();

	public static CourseIdParcelable of(int courseId) {
		return new CourseIdParcelableImpl(courseId);
	}
}
