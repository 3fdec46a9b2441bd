/*
 * Result that can carry a map of header names to values alongside the inherited success and error
 * fields. The map is typed as LinkedHashMap, so iterating it follows insertion order. It may also
 * be null, so check before iterating.
 */
package com.ixrivik.app.data.model;

import java.util.LinkedHashMap;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class HeadersResult extends ApiResult {


	@Nullable
	public abstract LinkedHashMap<String, String> getHeaders();

	public static Builder builder() {
		return new HeadersResultImpl.BuilderImpl();
	}

	public interface Builder {
		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		HeadersResult build();

		Builder setHeaders(LinkedHashMap<String, String> headers);
	}
}
