/*
 * Immutable SignUpResult holding a success flag and optional error type, code and message, with a
 * toString labelled ResetPasswordResult. The constructor is private, so the nested Builder is the
 * only creator; its build() requires the success flag and lets the three error values be null.
 * equals accepts any SignUpResult and compares all four values through its getters, and hashCode
 * mixes the same four values.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

final class ResetPasswordResultValue extends SignUpResult {

    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;

    /**
     * Stores the arguments as given, with no check across fields; for example, success true
     * combined with non-null error values is accepted.
     */
    private ResetPasswordResultValue(boolean success,
                                     @Nullable ApiErrorType errorType,
                                     @Nullable Integer errorCode,
                                     @Nullable String errorMessage) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Nullable
    @Override
    public ApiErrorType getErrorType() {
        return errorType;
    }

    @Nullable
    @Override
    public Integer getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ResetPasswordResult{"
                + "success=" + success + ", "
                + "errorType=" + errorType + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SignUpResult) {
            // A null error value matches only null on the other side; otherwise each value is
            // compared with its own equals.
            SignUpResult that = (SignUpResult) o;
            return (this.success == that.isSuccess())
                 && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
                 && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                 && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each value multiplies by 1000003 and XORs: 1231 or 1237 for
        // success, and each error value's hash or 0 when it is null. Example: success true with no
        // errors gives (1000003 ^ 1231) * 1000003^3 in wrapping int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= this.success ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorType == null) ? 0 : this.errorType.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        return h;
    }

    static final class Builder implements SignUpResult.Builder {

        /**
         * Boxed so that build() can tell an unset flag (null) from false.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;

        @Override
        public SignUpResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public SignUpResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public SignUpResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public SignUpResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public SignUpResult build() {
            // With success unset, the message becomes "Missing required properties: success" and
            // an IllegalStateException is thrown; once success is set, the unboxing in the
            // constructor call cannot meet null.
            String missing = "";
            if (this.success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ResetPasswordResultValue(
                    this.success,
                    this.errorType,
                    this.errorCode,
                    this.errorMessage);
        }

    }

}
