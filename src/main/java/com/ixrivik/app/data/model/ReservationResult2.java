/*
 * Declares a result type that adds a nullable list of TeeTimeFilter offers and a nullable TeeTime
 * to ApiResult. builder() returns a new AutoValue_TeeTimesResult.Builder, which must implement
 * ReservationResultBuilder. Its chained setters cover the ApiResult error fields, the success flag
 * and these two values, and build yields the ReservationResult2.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;
import java.util.List;
import javax.annotation.Nullable;

public abstract class ReservationResult2 extends ApiResult {
    public abstract @Nullable
    List<TeeTimeFilter> getOffers();
    public abstract @Nullable
    TeeTime getDetails();

    public static ReservationResultBuilder builder() {
        return new AutoValue_TeeTimesResult.Builder();
    }

    public interface ReservationResultBuilder {
        ReservationResultBuilder setErrorType(ApiErrorType errorType);
        ReservationResultBuilder setErrorCode(Integer errorCode);
        ReservationResultBuilder setErrorMessage(String errorMessage);
        ReservationResultBuilder setSuccess(boolean success);
        ReservationResultBuilder setOffers(List<TeeTimeFilter> offers);
        ReservationResultBuilder setDetails(TeeTime details);
        ReservationResult2 build();
    }
}
