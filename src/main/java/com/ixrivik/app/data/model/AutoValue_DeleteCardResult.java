/*
 * Holds a success-or-failure outcome with no payload as an immutable value: a required success
 * flag plus an optional error type, code and message, read through CancelReservationResult
 * accessors. The nested Builder stores each setter's value. Its build throws IllegalStateException
 * when success was never set and otherwise calls the private constructor. equals compares the four
 * fields through CancelReservationResult accessors and hashCode folds the same four, so results
 * with equal fields compare equal and share a hash.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * All four fields are final and assigned once, so an instance never changes after build.
 */
final class AutoValue_DeleteCardResult extends CancelReservationResult {
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;

    /**
     * Private and called only from Builder.build. No argument is checked, because success is a
     * primitive and the rest may be null.
     */
    private AutoValue_DeleteCardResult(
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
        return "DeleteCardResult{success=" + success + ", errorType=" + errorType + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Comparison goes through accessors, so any CancelReservationResult implementation can equal this
        // one. A null field matches only null.
        boolean result = true;
        if (o != this) {
            if (o instanceof CancelReservationResult) {
                CancelReservationResult that = (CancelReservationResult) o;
                // The first mismatch decides the result. For example, success true with all three
                // error fields null equals any CancelReservationResult that reports true and three
                // nulls, whatever its class.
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
     * The running value is XORed with each field's hash and multiplied by 1000003, with int
     * overflow wrapping. true maps to 1231 and false to 1237, as in Boolean.hashCode, and a null
     * field adds 0.
     */
    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used between fields
        int hashSuccess = ((success ? 1231 : 1237) ^ 0xf4243) * 1000003;
        int hashErrorType = ((errorType == null ? 0 : errorType.hashCode()) ^ hashSuccess) * 1000003;
        // errorMessage is XORed in last, with no multiply after it.
        return ((errorCode == null ? 0 : errorCode.hashCode()) ^ hashErrorType) * 1000003
                ^ (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    /**
     * Setters return this so calls can chain. A repeated call for the same field keeps the last
     * value.
     */
    static final class Builder implements CancelReservationResult.Builder {
        /**
         * Boxed so that null marks an unset flag. Calling setSuccess(false) still counts as set.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;

        @Override
        public CancelReservationResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public CancelReservationResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public CancelReservationResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public CancelReservationResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public CancelReservationResult build() {
            // The string stays empty unless " success" is appended for a never-set flag. An empty
            // string after the check therefore lets build go on.
            String missing = "";
            if (success == null) {
                missing = missing + " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // success unboxes without error here because the check above throws when it is null.
            return new AutoValue_DeleteCardResult(success, errorType, errorCode, errorMessage);
        }
    }
}
