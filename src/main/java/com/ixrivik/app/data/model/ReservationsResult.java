/*
 * Result that can carry a list of CreditCard records, exposed through getReservations, alongside
 * the inherited success and error fields. The list may be null.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class ReservationsResult extends ApiResult {

	@Nullable
	public abstract List<CreditCard> getReservations();


	public static Builder builder() {
		return new AutoValue_CreditCardsResult.Builder();
	}

	public interface Builder {
		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		ReservationsResult build();

		Builder setReservations(List<CreditCard> reservations);
	}
}
