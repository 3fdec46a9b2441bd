/*
 * Immutable RecentSearchesResult carrying a required success flag, optional error details and an
 * optional list of RecentSearch entries, held in a field named reservations. Values come only from
 * the nested Builder, whose build() requires the success flag before calling the private
 * constructor. equals and hashCode cover the same five values in the same order, and equals
 * accepts any RecentSearchesResult by reading its getters.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

final class ReservationsResultValue extends RecentSearchesResult {

    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    private final List<RecentSearch> reservations;

    /**
     * Keeps the list reference as given, so changes made to that list through another reference
     * appear in getRecentSearches, equals and hashCode.
     */
    private ReservationsResultValue(boolean success,
                                    @Nullable ApiErrorType errorType,
                                    @Nullable Integer errorCode,
                                    @Nullable String errorMessage,
                                    @Nullable List<RecentSearch> reservations) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.reservations = reservations;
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

    @Nullable
    @Override
    public List<RecentSearch> getRecentSearches() {
        return reservations;
    }

    @Override
    public String toString() {
        return "ReservationsResult{"
                + "success=" + success + ", "
                + "errorType=" + errorType + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "reservations=" + reservations
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecentSearchesResult) {
            // Compares the lists with List.equals, which requires the same elements in the same
            // order; two null lists count as equal.
            RecentSearchesResult that = (RecentSearchesResult) o;
            return (this.success == that.isSuccess())
                && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
                && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                && ((this.reservations == null) ? (that.getRecentSearches() == null) : this.reservations.equals(that.getRecentSearches()));
        }
        return false;
    }

    @Override
    public int hashCode() {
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
        // Uses the list's own hashCode, which depends on element order and so matches the
        // order-sensitive comparison in equals; a null list contributes 0.
        h ^= (reservations == null) ? 0 : this.reservations.hashCode();
        return h;
    }

    /**
     * Each setter overwrites one field and returns this for chaining. build() leaves the fields in
     * place, so calling it again produces another equal value.
     */
    static final class Builder implements RecentSearchesResult.Builder {

        /**
         * Boxed so that null means setSuccess has not been called.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private List<RecentSearch> reservations;

        @Override
        public RecentSearchesResult.Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public RecentSearchesResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public RecentSearchesResult.Builder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public RecentSearchesResult.Builder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public RecentSearchesResult.Builder setRecentSearches(@Nullable List<RecentSearch> recentSearches) {
            // The list supplied as recentSearches is stored in the reservations field.
            this.reservations = recentSearches;
            return this;
        }

        @Override
        public RecentSearchesResult build() {
            // success is the only required property; if it is unset, build() throws an
            // IllegalStateException reading "Missing required properties: success" instead of
            // failing when it is unboxed below.
            String missing = "";
            if (this.success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ReservationsResultValue(
                    this.success,
                    this.errorType,
                    this.errorCode,
                    this.errorMessage,
                    this.reservations);
        }

    }

}
