package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

/**
 * The tee-time count may be null. The lowest price is a primitive float and always has a value.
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
        Builder setTeeTimeCount(Integer teeTimeCount);

        Builder setLowestPrice(float lowestPrice);

        Rating build();
    }
}
