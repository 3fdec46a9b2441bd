/*
 * Immutable ReservationDetailsResult holding a success flag, optional error type, code and
 * message, and an optional CreditCard that the getReservation getter returns. The private
 * constructor is reached only through the nested Builder, whose setReservation fills the
 * creditCard field and whose build() requires success. equals and hashCode use the same five
 * values, and equals accepts any ReservationDetailsResult by reading its getters.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

final class SaveCardResultValue extends ReservationDetailsResult {

    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    private final CreditCard creditCard;

    /**
     * Assigns each argument directly, so the CreditCard passed in is the same instance that is
     * later returned and compared.
     */
    private SaveCardResultValue(boolean success,
                                @Nullable ApiErrorType errorType,
                                @Nullable Integer errorCode,
                                @Nullable String errorMessage,
                                @Nullable CreditCard creditCard) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.creditCard = creditCard;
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

    /**
     * Returns the creditCard field set by setReservation, or null when no card was supplied.
     */
    @Nullable
    @Override
    public CreditCard getReservation() {
        return creditCard;
    }

    /**
     * Prints the card through its own toString, so whatever CreditCard renders appears inside this
     * text.
     */
    @Override
    public String toString() {
        return "SaveCardResult{"
                + "success=" + success + ", "
                + "errorType=" + errorType + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "creditCard=" + creditCard
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ReservationDetailsResult) {
            // Each nullable value matches when both sides are null or when this side's equals
            // accepts the other; the card is compared with CreditCard.equals.
            ReservationDetailsResult that = (ReservationDetailsResult) o;
            return (this.success == that.isSuccess())
                    && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
                    && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                    && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                    && ((this.creditCard == null) ? (that.getReservation() == null) : this.creditCard.equals(that.getReservation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each value's hash in equals order, using 0 for null
        // and 1231/1237 for the flag. Two results that differ only in their cards hash differently
        // unless the two cards have equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.success ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorType == null) ? 0 : this.errorType.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
        h *= 1000003;
        h ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        h *= 1000003;
        h ^= (creditCard == null) ? 0 : this.creditCard.hashCode();
        return h;
    }

    static final class Builder implements ReservationDetailsResult.Builder {

        /**
         * Boxed so that build() can detect that setSuccess was never called.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private CreditCard creditCard;

        @Override
        public ReservationDetailsResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public ReservationDetailsResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public ReservationDetailsResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public ReservationDetailsResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        /**
         * The argument named reservation is a CreditCard and is stored in the creditCard field.
         */
        @Override
        public ReservationDetailsResult.Builder setReservation(@Nullable CreditCard reservation) {
            this.creditCard = reservation;
            return this;
        }

        @Override
        public ReservationDetailsResult build() {
            // success is the one required property; if it is missing, build() throws an
            // IllegalStateException reading "Missing required properties: success", while
            // creditCard and the error values may stay null.
            String missing = "";
            if (this.success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SaveCardResultValue(
                    this.success,
                    this.errorType,
                    this.errorCode,
                    this.errorMessage,
                    this.creditCard);
        }

    }

}
