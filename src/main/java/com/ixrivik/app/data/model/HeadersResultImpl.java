/*
 * Holds the outcome of a headers request as an immutable value. Callers fill a BuilderImpl through
 * the HeadersResult.Builder setters, and build() passes the builder to the private constructor,
 * which copies each of the five fields once. Nothing ties success to the error fields, so a result
 * can be marked successful and still carry an error type.
 */
package com.ixrivik.app.data.model;

import java.util.LinkedHashMap;

import com.ixrivik.app.data.api.ApiErrorType;

final class HeadersResultImpl extends HeadersResult {
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    /**
     * Stored as the same map that was given to setHeaders, not a copy, so later changes the caller
     * makes to that map show through getHeaders. LinkedHashMap keeps the headers in insertion
     * order.
     */
    private final LinkedHashMap<String, String> headers;

    private HeadersResultImpl(BuilderImpl builder) {
        this.success = builder.success;
        this.errorType = builder.errorType;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.headers = builder.headers;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public ApiErrorType getErrorType() {
        return errorType;
    }

    @Override
    public Integer getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        return headers;
    }

    static final class BuilderImpl implements HeadersResult.Builder {
        /**
         * Stays false unless setSuccess(true) is called, while the boxed fields and headers
         * default to null.
         */
        private boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private LinkedHashMap<String, String> headers;

        @Override
        public HeadersResult.Builder setErrorType(ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public HeadersResult.Builder setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public HeadersResult.Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public HeadersResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public HeadersResult.Builder setHeaders(LinkedHashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        @Override
        public HeadersResult build() {
            return new HeadersResultImpl(this);
        }
    }
}
