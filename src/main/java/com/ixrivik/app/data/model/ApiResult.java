/*
 * Defines the outcome fields that the result classes extending it expose: a success flag plus a
 * nullable error type, numeric code and message.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

abstract class ApiResult {
    public abstract boolean isSuccess();
    @Nullable public abstract ApiErrorType getErrorType();
    @Nullable public abstract Integer getErrorCode();
    @Nullable public abstract String getErrorMessage();
}
