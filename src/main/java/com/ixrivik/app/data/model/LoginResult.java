/*
 * Result with no payload beyond the inherited success and error fields. builder() returns a fresh
 * ResendResultValue.Builder on each call.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class LoginResult extends ApiResult {

	public static Builder builder() {
		return new ResendResultValue.Builder();
	}
	public interface Builder {
		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		LoginResult build();
	}
}
