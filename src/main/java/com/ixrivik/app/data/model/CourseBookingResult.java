/*
 * Result that can carry both a CourseDetails summary and a fuller CourseInfo, alongside the
 * inherited success and error fields.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class CourseBookingResult extends ApiResult {

	/**
	 * Either course getter may return null, so check isSuccess and null before reading course
	 * data.
	 */
	@Nullable
	public abstract CourseInfo getCourseInfo();
	@Nullable
	public abstract CourseDetails getCourse();

	public static Builder builder() {
		return new AutoValue_PrepareTeeTimeResult.Builder();
	}
	public interface Builder {

		Builder setCourse(CourseDetails course);

		Builder setCourseInfo(CourseInfo courseInfo);

		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		CourseBookingResult build();
	}
}
