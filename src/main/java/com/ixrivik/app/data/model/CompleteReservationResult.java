/*
 * Holds the immutable outcome of a reservation request: a success flag, optional error type, code
 * and message, a reservation id and a CourseInfo offer. The constructor is private, so instances
 * come only from the nested builder, which checks that success was set and hands all its fields
 * over in one call. equals and hashCode cover the same six fields in the same order, which keeps
 * equal results hashing alike.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;
import javax.annotation.Nullable;

final class CompleteReservationResult extends ReservationResult {
    /**
     * Stores each argument as given; no nullable value is checked or copied here.
     */
    private CompleteReservationResult(
            boolean success,
            @Nullable ApiErrorType errorType,
            @Nullable Integer errorCode,
            @Nullable String errorMessage,
            @Nullable String reservationId,
            @Nullable CourseInfo offer) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.reservationId = reservationId;
        this.offer = offer;
    }

    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    private final String reservationId;
    private final CourseInfo offer;

    @Override
    public boolean isSuccess() { return success; }

    @Override
    @Nullable
    public ApiErrorType getErrorType() { return errorType; }

    @Override
    @Nullable
    public Integer getErrorCode() { return errorCode; }

    @Override
    @Nullable
    public String getErrorMessage() { return errorMessage; }

    /**
     * Returns the reservationId field, which the builder fills through setReservationUrl.
     */
    @Override
    @Nullable
    public String getReservationUrl() { return reservationId; }

    @Override
    @Nullable
    public CourseInfo getCourseInfo() { return offer; }

    @Override
    public String toString() {
        return "CompleteReservationResult{"
                + "success=" + success + ", "
                + "errorType=" + errorType + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "reservationId=" + reservationId + ", "
                + "offer=" + offer
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type test is against ReservationResult rather than this class, and every value on
        // the other side is read through its getter, so any ReservationResult with matching values
        // counts as equal. A null field matches only a null getter result.
        if (o instanceof ReservationResult) {
            ReservationResult that = (ReservationResult) o;
            return (this.success == that.isSuccess())
                    && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
                    && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                    && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                    && ((this.reservationId == null) ? (that.getReservationUrl() == null) : this.reservationId.equals(that.getReservationUrl()))
                    && ((this.offer == null) ? (that.getCourseInfo() == null) : this.offer.equals(that.getCourseInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field, in declaration order, multiplies h by 1000003 and XORs in its hash, using 0
        // for null and 1231 or 1237 for a true or false flag, as Boolean.hashCode does. With
        // success true and all else null, h becomes 1000003 ^ 1231 and the later steps only
        // multiply, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= success ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorType == null) ? 0 : errorType.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
        h *= 1000003;
        h ^= (reservationId == null) ? 0 : reservationId.hashCode();
        h *= 1000003;
        h ^= (offer == null) ? 0 : offer.hashCode();
        return h;
    }

    /**
     * Each setter stores its argument and returns this builder, so calls chain in any order and a
     * repeated setter keeps its last value.
     */
    static final class CompleteReservationResultBuilder implements ReservationResult.Builder {
        CompleteReservationResultBuilder() {
        }
        /**
         * Boxed so that null can mean setSuccess was never called.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private String reservationId;
        private CourseInfo offer;
        @Override
        public ReservationResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }
        @Override
        public ReservationResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }
        @Override
        public ReservationResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }
        @Override
        public ReservationResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }
        @Override
        public ReservationResult.Builder setReservationUrl(@Nullable String reservationId) {
            this.reservationId = reservationId;
            return this;
        }
        @Override
        public ReservationResult.Builder setCourseInfo(@Nullable CourseInfo offer) {
            this.offer = offer;
            return this;
        }
        @Override
        public ReservationResult build() {
            // Lists the absent required properties, and success is the only one checked. Calling
            // build without setSuccess throws IllegalStateException with the message "Missing
            // required properties: success".
            String missing = "";
            if (success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CompleteReservationResult(
                    success,
                    errorType,
                    errorCode,
                    errorMessage,
                    reservationId,
                    offer);
        }
    }

}
