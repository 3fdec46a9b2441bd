/*
 * Declares a result type that puts four nullable filter getters on top of ApiResult: a query, a
 * list of course ids, and available-only and promo-only flags. builder() returns a new
 * ValidateTeeTimeResultImpl.Builder, which must implement FilterOptionsBuilder; its setters chain
 * and build produces the FilterOptions.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;
import java.util.List;
import javax.annotation.Nullable;

public abstract class FilterOptions extends ApiResult {
    public abstract @Nullable
    String getQuery();
    public abstract @Nullable
    List<Integer> getCourseIds();
    public abstract @Nullable
    Boolean getAvailableOnly();
    public abstract @Nullable
    Boolean getPromoOnly();
    public static FilterOptionsBuilder builder() {
        return new ValidateTeeTimeResultImpl.Builder();
    }

    /**
     * Covers the ApiResult error fields and the success flag as well as the four filter values.
     */
    public interface FilterOptionsBuilder{
        FilterOptionsBuilder setErrorType(ApiErrorType errorType);
        FilterOptionsBuilder setErrorCode(Integer errorCode);
        FilterOptionsBuilder setErrorMessage(String errorMessage);
        FilterOptionsBuilder setSuccess(boolean success);
        FilterOptionsBuilder setAvailableOnly(Boolean availableOnly);
        FilterOptionsBuilder setQuery(String query);
        FilterOptionsBuilder setCourseIds(List<Integer> courseIds);
        FilterOptions build();
        FilterOptionsBuilder setPromoOnly(Boolean promoOnly);
    }
}
