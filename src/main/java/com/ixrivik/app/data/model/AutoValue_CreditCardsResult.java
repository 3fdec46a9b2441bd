/*
 * Holds the outcome of a card-list request as an immutable value: a required success flag, an
 * optional error type, code and message, and an optional list of CreditCard, all read through the
 * ReservationsResult accessors. Instances come only from the nested Builder. Its build checks that
 * success was set and then calls the private constructor. equals reads the other object through
 * ReservationsResult accessors and hashCode folds the same five fields, so results with equal
 * fields compare equal and share a hash.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * Every field is final and assigned once in the constructor. The list reference is stored exactly
 * as it was handed to setReservations.
 */
final class AutoValue_CreditCardsResult extends ReservationsResult {
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    private final List<CreditCard> cards;

    /**
     * Private, so Builder.build is the only caller. It checks nothing, because success is a
     * primitive and every other argument may be null.
     */
    private AutoValue_CreditCardsResult(
            boolean success,
            @Nullable ApiErrorType errorType,
            @Nullable Integer errorCode,
            @Nullable String errorMessage,
            @Nullable List<CreditCard> cards
    ) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.cards = cards;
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
    public List<CreditCard> getReservations() {
        // Returns the cards field, or null when setReservations was never called or was given
        // null.
        return cards;
    }

    @Override
    public String toString() {
        return "CreditCardsResult{success=" + success + ", errorType=" + errorType + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + ", cards=" + cards + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The other side is read through ReservationsResult accessors, so any implementation of
        // that type can compare equal. A null field matches only null.
        boolean result = true;
        if (o != this) {
            if (o instanceof ReservationsResult) {
                ReservationsResult that = (ReservationsResult) o;
                // The first differing field makes the result false. For example, two failures with
                // the same code but messages "a" and null stop at the errorMessage check.
                if (success != that.isSuccess()
                        || (errorType == null ? that.getErrorType() != null : !errorType.equals(that.getErrorType()))
                        || (errorCode == null ? that.getErrorCode() != null : !errorCode.equals(that.getErrorCode()))
                        || (errorMessage == null ? that.getErrorMessage() != null
                                : !errorMessage.equals(that.getErrorMessage()))
                        || (cards == null ? that.getReservations() != null : !cards.equals(that.getReservations()))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Each step XORs the running value with the next field's hash and multiplies by 1000003, and
     * int overflow simply wraps. For success true the first term is 1231 ^ 1000003 = 1001100
     * before the multiply, and each null field adds 0.
     */
    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used between fields
        int hashSuccess = ((success ? 1231 : 1237) ^ 0xf4243) * 1000003;
        int hashErrorType = ((errorType == null ? 0 : errorType.hashCode()) ^ hashSuccess) * 1000003;
        int hashErrorCode = ((errorCode == null ? 0 : errorCode.hashCode()) ^ hashErrorType) * 1000003;
        // The cards hash is XORed in last, with no multiply after it.
        return ((errorMessage == null ? 0 : errorMessage.hashCode()) ^ hashErrorCode) * 1000003
                ^ (cards != null ? cards.hashCode() : 0);
    }

    static final class Builder implements ReservationsResult.Builder {
        /**
         * Boxed so that null can mean "never set". Calling setSuccess(false) still counts as set.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private List<CreditCard> cards;

        @Override
        public ReservationsResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public ReservationsResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public ReservationsResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public ReservationsResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public ReservationsResult.Builder setReservations(@Nullable List<CreditCard> cards) {
            this.cards = cards;
            return this;
        }

        @Override
        public ReservationsResult build() {
            // The name of each unset required property is appended with a leading space, so an
            // empty string after the checks means nothing is missing. Only success is required
            // here, so an unset flag yields "Missing required properties: success".
            String missing = "";
            if (success == null) {
                missing = missing + " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // success unboxes without error here because the check above throws when it is null.
            return new AutoValue_CreditCardsResult(success, errorType, errorCode, errorMessage, cards);
        }
    }
}
