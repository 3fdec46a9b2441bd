/*
 * Result that can carry a reservation URL string and a CourseInfo alongside the inherited success
 * and error fields. Both getters may return null. builder() returns a fresh
 * CompleteReservationResult.CompleteReservationResultBuilder on each call.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class ReservationResult extends ApiResult {

	@Nullable
	public abstract String getReservationUrl();

	@Nullable
	public abstract CourseInfo getCourseInfo();

	public static Builder builder() {
		return new CompleteReservationResult.CompleteReservationResultBuilder();
	}

	public interface Builder {
		Builder setCourseInfo(CourseInfo courseInfo);

		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		ReservationResult build();

		Builder setReservationUrl(String reservationUrl);
	}
}
