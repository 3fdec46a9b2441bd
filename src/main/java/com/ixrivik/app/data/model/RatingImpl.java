/*
 * Immutable pair of a tee-time count and a lowest price, made through BuilderImpl, whose build()
 * passes both current values to the private constructor.
 */
package com.ixrivik.app.data.model;

final class RatingImpl extends Rating {
    private final Integer teeTimeCount;
    private final float lowestPrice;

    private RatingImpl(Integer teeTimeCount, float lowestPrice) {
        this.teeTimeCount = teeTimeCount;
        this.lowestPrice = lowestPrice;
    }

    @Override
    public Integer getTeeTimeCount() {
        return teeTimeCount;
    }

    @Override
    public float getLowestPrice() {
        return lowestPrice;
    }

    static final class BuilderImpl implements Rating.Builder {
        private Integer teeTimeCount;
        /**
         * Primitive, so a builder that never calls setLowestPrice yields 0.0f, while an unset
         * teeTimeCount stays null.
         */
        private float lowestPrice;

        @Override
        public Rating.Builder setTeeTimeCount(Integer teeTimeCount) {
            this.teeTimeCount = teeTimeCount;
            return this;
        }

        @Override
        public Rating.Builder setLowestPrice(float lowestPrice) {
            this.lowestPrice = lowestPrice;
            return this;
        }

        @Override
        public Rating build() {
            return new RatingImpl(teeTimeCount, lowestPrice);
        }
    }
}
