/*
 * Result that can carry a token string alongside the inherited success and error fields. getToken
 * may return null, so check it before use.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class TokenResult extends ApiResult {

	@Nullable
	public abstract String getToken();

	public static Builder builder() {
		return new AutoValue_SignInResult.Builder();
	}

	public interface Builder {
		Builder setErrorCode(Integer error);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		Builder setErrorType(ApiErrorType errorType);

		Builder setToken(String token);

		TokenResult build();
	}
}
