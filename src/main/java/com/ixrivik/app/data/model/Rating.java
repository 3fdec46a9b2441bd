package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

/**
 * The review count may be null. The average rating is a primitive float and always has a value.
 */
public abstract class Rating {
    @Nullable
    public abstract Integer getTeeTimeCount();

    public abstract float getLowestPrice();

    /**
     * Every call returns a new builder.
     */
    public static Rating.Builder builder() {
        return new RatingImpl.BuilderImpl();
    }

    public interface Builder {
        Builder setReviewCount(Integer reviewCount);

        Builder setAverageRating(float averageRating);

        Rating build();
    }
}
