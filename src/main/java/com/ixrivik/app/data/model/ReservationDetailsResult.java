/*
 * Result that can carry a single CreditCard record, returned by getReservation, alongside the
 * inherited success and error fields. That record may be null.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class ReservationDetailsResult extends ApiResult {

	@Nullable
	public abstract CreditCard getReservation();

	public static Builder builder() {
		return new SaveCardResultValue.Builder();
	}

	public interface Builder {
		Builder setReservation(CreditCard reservation);

		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		ReservationDetailsResult build();
	}
}
