/*
 * Holds a success-or-failure outcome without payload as an immutable value: a required success
 * flag and an optional error type, code and message, read through UpdateProfileResult accessors.
 * Values enter only through the nested Builder. Its build rejects a never-set success flag with
 * IllegalStateException before calling the private constructor. equals reads the other object
 * through UpdateProfileResult accessors, and hashCode mixes the same four fields, so equal results
 * hash alike.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * Fields are final and set once in the constructor, so an instance is fixed after build.
 */
final class AutoValue_EditCardResult extends UpdateProfileResult {
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;

    /**
     * Private, with Builder.build as the only caller. Nothing is validated here: success is
     * primitive and the three error fields may be null.
     */
    private AutoValue_EditCardResult(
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
        return "EditCardResult{success=" + success + ", errorType=" + errorType + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The other object is read through UpdateProfileResult accessors, so any implementation of that
        // type can compare equal. Null fields match only null.
        boolean result = true;
        if (o != this) {
            if (o instanceof UpdateProfileResult) {
                UpdateProfileResult that = (UpdateProfileResult) o;
                // Comparison stops at the first differing field. For example, a success result and
                // a failure result differ at the first check, whatever their error fields hold.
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
     * Each field's hash is XORed into the running value, which is then multiplied by 1000003, with
     * int overflow wrapping. The flag contributes 1231 for true or 1237 for false, and null fields
     * contribute 0.
     */
    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used between fields
        int hashSuccess = ((success ? 1231 : 1237) ^ 0xf4243) * 1000003;
        int hashErrorType = ((errorType == null ? 0 : errorType.hashCode()) ^ hashSuccess) * 1000003;
        // The last field, errorMessage, is XORed in with no further multiply.
        return ((errorCode == null ? 0 : errorCode.hashCode()) ^ hashErrorType) * 1000003
                ^ (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    /**
     * Setters return this for chaining. Setting a field twice keeps the later value, and nothing
     * is checked until build.
     */
    static final class Builder implements UpdateProfileResult.Builder {
        /**
         * Boxed so that null can mean the flag was never set. Calling setSuccess(false) still
         * counts as set.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;

        @Override
        public UpdateProfileResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public UpdateProfileResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public UpdateProfileResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public UpdateProfileResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public UpdateProfileResult build() {
            // Each unset required property is appended with a leading space. Only success is
            // required, so an unset flag gives "Missing required properties: success", and an
            // empty string means build proceeds.
            String missing = "";
            if (success == null) {
                missing = missing + " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // success unboxes without error here, since a null value has already thrown above.
            return new AutoValue_EditCardResult(success, errorType, errorCode, errorMessage);
        }
    }
}
