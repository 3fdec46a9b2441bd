package com.ixrivik.app.data.model;

final class RatingImpl extends Rating {
    private final Integer reviewCount;
    private final float averageRating;

    private RatingImpl(Integer reviewCount, float averageRating) {
        this.reviewCount = reviewCount;
        this.averageRating = averageRating;
    }

    @Override
    public Integer getTeeTimeCount() {
        return reviewCount;
    }

    @Override
    public float getLowestPrice() {
        return averageRating;
    }

    static final class BuilderImpl implements Rating.Builder {
        private Integer reviewCount;
        private float averageRating;

        @Override
        public Rating.Builder setReviewCount(Integer reviewCount) {
            this.reviewCount = reviewCount;
            return this;
        }

        @Override
        public Rating.Builder setAverageRating(float averageRating) {
            this.averageRating = averageRating;
            return this;
        }

        @Override
        public Rating build() {
            return new RatingImpl(reviewCount, averageRating);
        }
    }
}
