/*
 * Base for course-id parcelables. It stores the id in a final field and supplies value-style
 * equals, hashCode and toString, while leaving the Parcelable methods abstract for subclasses.
 */
package com.ixrivik.app.data.model;

abstract class CourseInformationParcelable extends CourseIdParcelable {
	private final int courseId;

	CourseInformationParcelable(final int courseId) {
		this.courseId = courseId;
	}

	@Override
	public int getCourseId() {
		return this.courseId;
	}

	@Override
	public String toString() {
		return "CourseInformationParcelable{"
				+ "courseId=" + this.courseId
				+ "}";
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any CourseIdParcelable and compares only the course id, so other implementations
		// with the same id compare equal from this side.
		if (o instanceof CourseIdParcelable) {
			final CourseIdParcelable that = (CourseIdParcelable) o;
			return this.courseId == that.getCourseId();
		}
		return false;
	}

	@Override
	public int hashCode() {
		// For example, courseId 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Equal
		// ids always give equal hashes, which matches equals.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.courseId;
		return h$;
	}
}
