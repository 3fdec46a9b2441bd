/*
 * Result that can carry a payment URL string alongside the inherited success and error fields. The
 * URL may be null. builder() returns a fresh CompleteSignUpResult.CompleteSignUpResultBuilder on
 * each call.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

public abstract class PaymentResult extends ApiResult {


	@Nullable
	public abstract String getPaymentUrl();

	public static Builder builder() {
		return new CompleteSignUpResult.CompleteSignUpResultBuilder();
	}

	public interface Builder {
		Builder setErrorType(ApiErrorType errorType);

		Builder setErrorCode(Integer errorCode);

		Builder setErrorMessage(String errorMessage);

		Builder setSuccess(boolean success);

		PaymentResult build();

		Builder setPaymentUrl(String paymentUrl);
	}
}
