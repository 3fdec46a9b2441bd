/*
 * Result with no payload beyond the inherited success and error fields. builder() returns a fresh
 * AutoValue_MadePrimaryResult.Builder on each call.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class DeleteAccountResult extends ApiResult {
	public static Builder builder() {
		return new AutoValue_MadePrimaryResult.Builder();
	}


	public interface Builder {
		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		DeleteAccountResult build();
	}
}
