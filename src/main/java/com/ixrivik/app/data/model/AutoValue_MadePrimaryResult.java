/*
 * Holds a success-or-failure outcome with no payload as an immutable value: a required success
 * flag and an optional error type, code and message, exposed through DeleteAccountResult
 * accessors. The nested Builder is the only way to create one. Its build throws
 * IllegalStateException if success was never set and otherwise calls the private constructor.
 * equals compares the four fields through DeleteAccountResult accessors and hashCode combines the
 * same four, so equal results share a hash.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * Every field is final and assigned exactly once, so instances stay unchanged after build.
 */
final class AutoValue_MadePrimaryResult extends DeleteAccountResult {
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;

    /**
     * Private and reached only from Builder.build. It validates nothing, since success is a
     * primitive and every error field may be null.
     */
    private AutoValue_MadePrimaryResult(
            boolean success,
            @Nullable ApiErrorType errorType,
            @Nullable Integer errorCode,
            @Nullable String errorMessage
    ) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    @Nullable
    public ApiErrorType getErrorType() {
        return errorType;
    }

    @Override
    @Nullable
    public Integer getErrorCode() {
        return errorCode;
    }

    @Override
    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "MadePrimaryResult{success=" + success + ", errorType=" + errorType + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The other side is read through DeleteAccountResult accessors, so equality holds across
        // implementations of that type. A null field equals only null.
        boolean result = true;
        if (o != this) {
            if (o instanceof DeleteAccountResult) {
                DeleteAccountResult that = (DeleteAccountResult) o;
                // Any one differing field makes the result false. For example, two failures with
                // error code 500 and different error types are unequal even if their messages
                // match.
                if (success != that.isSuccess()
                        || (errorType == null ? that.getErrorType() != null : !errorType.equals(that.getErrorType()))
                        || (errorCode == null ? that.getErrorCode() != null : !errorCode.equals(that.getErrorCode()))
                        || (errorMessage == null ? that.getErrorMessage() != null
                                : !errorMessage.equals(that.getErrorMessage()))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * The hash XORs each field's hash into the running value and multiplies by 1000003, letting
     * int overflow wrap. The flag maps to 1231 for true or 1237 for false, and a null field adds
     * 0.
     */
    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used between fields
        int hashSuccess = ((success ? 1231 : 1237) ^ 0xf4243) * 1000003;
        int hashErrorType = ((errorType == null ? 0 : errorType.hashCode()) ^ hashSuccess) * 1000003;
        // errorMessage is XORed in last, without a final multiply.
        return ((errorCode == null ? 0 : errorCode.hashCode()) ^ hashErrorType) * 1000003
                ^ (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    /**
     * Setters return this so calls chain. The latest call for a field wins, and validation happens
     * only in build.
     */
    static final class Builder implements DeleteAccountResult.Builder {
        /**
         * Boxed so that null marks "not set". Calling setSuccess(false) is a set value.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;

        @Override
        public DeleteAccountResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public DeleteAccountResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public DeleteAccountResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public DeleteAccountResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public DeleteAccountResult build() {
            // A leading-space name is appended for each unset required property. With only success
            // required, the exception reads "Missing required properties: success", and an empty
            // string lets build continue.
            String missing = "";
            if (success == null) {
                missing = missing + " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // success unboxes without error here because the check above has already thrown for
            // null.
            return new AutoValue_MadePrimaryResult(success, errorType, errorCode, errorMessage);
        }
    }
}
