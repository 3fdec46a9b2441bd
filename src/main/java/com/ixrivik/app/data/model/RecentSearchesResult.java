/*
 * Result that can carry a list of RecentSearch entries alongside the inherited success and error
 * fields. The list getter is nullable, so check it before iterating.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class RecentSearchesResult extends ApiResult {

	@Nullable
	public abstract List<RecentSearch> getRecentSearches();

	/**
	 * Returns a new ReservationsResultValue.Builder on each call.
	 */
	public static Builder builder() {
		return new ReservationsResultValue.Builder();
	}

	public interface Builder {
		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setRecentSearches(List<RecentSearch> reservationIds);

		Builder setSuccess(boolean success);

		RecentSearchesResult build();
	}
}
