/*
 * Holds a FilterOptions value with final fields: a required success flag, nullable error details,
 * a query string, a list of course ids, and two nullable Boolean flags. The nested Builder gathers
 * values in mutable fields. build checks that success was set, then passes everything to the
 * private constructor, which is called only from build. Afterwards the getters expose the stored
 * fields under FilterOptions' method names. equals and hashCode compare and fold every field,
 * null-safely, in the same order. toString lists every field.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

final class ValidateTeeTimeResultImpl extends FilterOptions {
    /**
     * Kept as a primitive because build refuses to construct an instance without it. Every other
     * field may hold null.
     */
    private final boolean success;
    private final ApiErrorType errorType;
    private final Integer errorCode;
    private final String errorMessage;
    /**
     * Stored under this name but returned by getQuery. Likewise, players is returned by
     * getCourseIds, hasPaymentApi by getAvailableOnly, and hasReservationApi by getPromoOnly.
     */
    private final String reservationUrl;
    private final List<Integer> players;
    private final Boolean hasPaymentApi;
    private final Boolean hasReservationApi;

    /**
     * Private, so instances come only from Builder.build, which has already confirmed that success
     * is present.
     */
    private ValidateTeeTimeResultImpl(
            boolean success,
            @Nullable ApiErrorType errorType,
            @Nullable Integer errorCode,
            @Nullable String errorMessage,
            @Nullable String reservationUrl,
            @Nullable List<Integer> players,
            @Nullable Boolean hasPaymentApi,
            @Nullable Boolean hasReservationApi) {
        this.success = success;
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.reservationUrl = reservationUrl;
        this.players = players;
        this.hasPaymentApi = hasPaymentApi;
        this.hasReservationApi = hasReservationApi;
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
    public String getQuery() {
        // Returns whatever Builder.setQuery stored, or null if it was never called.
        return reservationUrl;
    }

    @Nullable
    @Override
    public List<Integer> getCourseIds() {
        return players;
    }

    @Nullable
    @Override
    public Boolean getAvailableOnly() {
        return hasPaymentApi;
    }

    @Nullable
    @Override
    public Boolean getPromoOnly() {
        return hasReservationApi;
    }

    @Override
    public String toString() {
        // Prints the field names rather than the getter names. A log line therefore shows
        // reservationUrl for the query, players for the course ids, and hasPaymentApi and
        // hasReservationApi for the available-only and promo-only flags.
        return "ValidateTeeTimeResult{"
                + "success=" + success + ", "
                + "errorType=" + errorType + ", "
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "reservationUrl=" + reservationUrl + ", "
                + "players=" + players + ", "
                + "hasPaymentApi=" + hasPaymentApi + ", "
                + "hasReservationApi=" + hasReservationApi
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true before any field comparison.
        if (o == this) {
            return true;
        }
        // Matches any FilterOptions, not only this class, and reads the other side through its
        // getters. Equality therefore depends on values rather than on which implementation holds
        // them.
        if (o instanceof FilterOptions) {
            FilterOptions that = (FilterOptions) o;
            // Each nullable field is compared null-safely: both null counts as equal, otherwise
            // the field's own equals decides. For example, two values differing only in
            // errorMessage, null on one side and "x" on the other, are unequal.
            return (this.success == that.isSuccess())
                    && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
                    && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
                    && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
                    && ((this.reservationUrl == null) ? (that.getQuery() == null) : this.reservationUrl.equals(that.getQuery()))
                    && ((this.players == null) ? (that.getCourseIds() == null) : this.players.equals(that.getCourseIds()))
                    && ((this.hasPaymentApi == null) ? (that.getAvailableOnly() == null) : this.hasPaymentApi.equals(that.getAvailableOnly()))
                    && ((this.hasReservationApi == null) ? (that.getPromoOnly() == null) : this.hasReservationApi.equals(that.getPromoOnly()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
        // Null fields count as 0, and success counts as 1231 or 1237, as Boolean.hashCode does.
        // Int overflow wraps silently. Example: success true gives 1000003 ^ 1231 = 1001100 after
        // the first field.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (success) ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (errorType == null) ? 0 : this.errorType.hashCode();
        h$ *= 1000003;
        h$ ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
        h$ *= 1000003;
        h$ ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
        h$ *= 1000003;
        h$ ^= (reservationUrl == null) ? 0 : this.reservationUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (players == null) ? 0 : this.players.hashCode();
        h$ *= 1000003;
        h$ ^= (hasPaymentApi == null) ? 0 : this.hasPaymentApi.hashCode();
        h$ *= 1000003;
        h$ ^= (hasReservationApi == null) ? 0 : this.hasReservationApi.hashCode();
        return h$;
    }

    /**
     * Mutable collector whose setters return itself for chaining. Each setter overwrites any
     * earlier value, and nothing is checked until build.
     */
    static final class Builder implements FilterOptionsBuilder {
        /**
         * Boxed so that null means setSuccess was never called, which build reports as a missing
         * property.
         */
        private Boolean success;
        private ApiErrorType errorType;
        private Integer errorCode;
        private String errorMessage;
        private String reservationUrl;
        private List<Integer> players;
        private Boolean hasPaymentApi;
        private Boolean hasReservationApi;

        @Override
        public FilterOptionsBuilder setSuccess(boolean success) {
            // The primitive argument is autoboxed here, so once setSuccess has been called with
            // either value, the required check in build passes.
            this.success = success;
            return this;
        }

        @Override
        public FilterOptionsBuilder setErrorType(@Nullable ApiErrorType errorType) {
            this.errorType = errorType;
            return this;
        }

        @Override
        public FilterOptionsBuilder setErrorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @Override
        public FilterOptionsBuilder setErrorMessage(@Nullable String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public FilterOptionsBuilder setQuery(@Nullable String query) {
            this.reservationUrl = query;
            return this;
        }

        @Override
        public FilterOptionsBuilder setCourseIds(@Nullable List<Integer> courseIds) {
            this.players = courseIds;
            return this;
        }

        @Override
        public FilterOptionsBuilder setAvailableOnly(@Nullable Boolean availableOnly) {
            this.hasPaymentApi = availableOnly;
            return this;
        }

        @Override
        public FilterOptionsBuilder setPromoOnly(@Nullable Boolean promoOnly) {
            this.hasReservationApi = promoOnly;
            return this;
        }

        @Override
        public FilterOptions build() {
            // Collects the names of unset required properties. success is the only one checked, so
            // the exception message reads "Missing required properties: success" when it is
            // absent.
            String missing = "";
            if (success == null) {
                missing += " success";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The optional fields pass through as they are, nulls included. success is unboxed
            // here, which cannot fail because the check above has ruled out null.
            return new ValidateTeeTimeResultImpl(
                    success,
                    errorType,
                    errorCode,
                    errorMessage,
                    reservationUrl,
                    players,
                    hasPaymentApi,
                    hasReservationApi);
        }
    }

}
