/*
 * Holds the outcome of a request as an immutable value: a required success flag, an optional error
 * type, code and message, and an optional CourseInfo and CourseDetails. These are read through
 * CourseBookingResult accessors. The nested Builder gathers the six values. Its build throws
 * IllegalStateException when success was never set and otherwise calls the private constructor.
 * equals compares all six fields through CourseBookingResult accessors, and hashCode mixes the
 * same six in declaration order, so equal results share a hash.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * The accessors return fields under other names: getCourseInfo returns offer and getCourse returns
 * provider. toString uses the field names.
 */
final class AutoValue_PrepareTeeTimeResult extends CourseBookingResult {
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    private final CourseInfo offer;
    private final CourseDetails provider;

    /**
     * Private, called only by Builder.build. No argument is checked, because success is primitive
     * and the other five may be null.
     */
    private AutoValue_PrepareTeeTimeResult(
            boolean success,
            @Nullable ApiErrorType errorType,
            @Nullable Integer errorCode,
            @Nullable String errorMessage,
            @Nullable CourseInfo offer,
            @Nullable CourseDetails provider
    ) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.offer = offer;
        this.provider = provider;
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
    @Nullable
    public CourseInfo getCourseInfo() {
        // Returns offer, which is null when setCourseInfo was never called or was given null. A
        // failed result can still carry one.
        return offer;
    }

    @Override
    @Nullable
    public CourseDetails getCourse() {
        // Returns provider, which is null unless setCourse was given a value.
        return provider;
    }

    @Override
    public String toString() {
        return "PrepareTeeTimeResult{success=" + success + ", errorType=" + errorType + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + ", offer=" + offer + ", provider=" + provider + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The other object is read through CourseBookingResult accessors, so any implementation
        // of that type can compare equal. A null field matches only null.
        boolean result = true;
        if (o != this) {
            if (o instanceof CourseBookingResult) {
                CourseBookingResult that = (CourseBookingResult) o;
                // The first mismatch ends the check. For example, two successful results with
                // equal error fields but one offer null and the other set differ at the offer
                // check.
                if (success != that.isSuccess()
                        || (errorType == null ? that.getErrorType() != null : !errorType.equals(that.getErrorType()))
                        || (errorCode == null ? that.getErrorCode() != null : !errorCode.equals(that.getErrorCode()))
                        || (errorMessage == null ? that.getErrorMessage() != null
                                : !errorMessage.equals(that.getErrorMessage()))
                        || (offer == null ? that.getCourseInfo() != null : !offer.equals(that.getCourseInfo()))
                        || (provider == null ? that.getCourse() != null : !provider.equals(that.getCourse()))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Fields are folded in declaration order: XOR the running value with a field's hash, then
     * multiply by 1000003, with int overflow wrapping. For success true the first term is 1231 ^
     * 1000003 = 1001100 before the multiply, and each null field adds 0.
     */
    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used between fields
        int hashSuccess = ((success ? 1231 : 1237) ^ 0xf4243) * 1000003;
        int hashErrorType = ((errorType == null ? 0 : errorType.hashCode()) ^ hashSuccess) * 1000003;
        int hashErrorCode = ((errorCode == null ? 0 : errorCode.hashCode()) ^ hashErrorType) * 1000003;
        int hashErrorMessage = ((errorMessage == null ? 0 : errorMessage.hashCode()) ^ hashErrorCode) * 1000003;
        // provider, the last field, is XORed in with no multiply after it.
        return ((offer == null ? 0 : offer.hashCode()) ^ hashErrorMessage) * 1000003
                ^ (provider != null ? provider.hashCode() : 0);
    }

    /**
     * Setters return this and overwrite any earlier value for the same field. Nothing is validated
     * before build.
     */
    static final class Builder implements CourseBookingResult.Builder {
        /**
         * Boxed so that null means the flag was never set. Calling setSuccess(false) counts as
         * set.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private CourseInfo offer;
        private CourseDetails provider;

        @Override
        public CourseBookingResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public CourseBookingResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public CourseBookingResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public CourseBookingResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public CourseBookingResult.Builder setCourseInfo(@Nullable CourseInfo offer) {
            this.offer = offer;
            return this;
        }

        @Override
        public CourseBookingResult.Builder setCourse(@Nullable CourseDetails provider) {
            this.provider = provider;
            return this;
        }

        @Override
        public CourseBookingResult build() {
            // Each unset required property is appended with a leading space. success is the only
            // one, so an unset flag yields "Missing required properties: success", and an empty
            // string lets build continue.
            String missing = "";
            if (success == null) {
                missing = missing + " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // success unboxes without error here, since a null value has thrown above. offer and
            // provider pass through even when null.
            return new AutoValue_PrepareTeeTimeResult(success, errorType, errorCode, errorMessage, offer,
                    provider);
        }
    }
}
