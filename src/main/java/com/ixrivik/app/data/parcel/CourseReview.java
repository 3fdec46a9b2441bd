/*
 * Turns a CourseReviewModel into a flat Parcelable. from() copies the title, rating and comments,
 * a Reviewer when the model has one, and the provider's code. The parcel layout writes a presence
 * flag before the optional reviewer block, so the reader knows whether to read its six values. The
 * provider is carried only as its id string at the end.
 */
package com.ixrivik.app.data.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivik.app.data.api.rates.CourseReviewModel;

/**
 * Parcelable copy of the parts of a review that its details screen shows.
 */
public class CourseReview implements Parcelable {

    public String title;
    public Integer rating;
    public String description;
    public Reviewer reviewer;
    public Provider provider;

    public static CourseReview from(CourseReviewModel model) {
        CourseReview review = new CourseReview();
        review.title = model.title;
        // Names change on the way: courseRating becomes rating, comments becomes description and
        // avatarUrl becomes photoUrl.
        review.rating = model.courseRating;
        review.description = model.comments;
        // A missing reviewer or provider leaves the field null, which the parcel code handles.
        if (model.reviewer != null) {
            review.reviewer = new Reviewer();
            review.reviewer.name = model.reviewer.name;
            review.reviewer.photoUrl = model.reviewer.avatarUrl;
            review.reviewer.age = model.reviewer.age;
            review.reviewer.gender = model.reviewer.gender;
            review.reviewer.handicap = model.reviewer.handicap;
            review.reviewer.roundsPerMonth = model.reviewer.roundsPerMonth;
        }
        if (model.provider != null) {
            review.provider = new Provider(model.provider.code);
        }
        return review;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Written with writeValue, so a null rating survives the trip instead of becoming 0.
        dest.writeValue(rating);
        dest.writeString(description);
        // A boxed Boolean flag. The reader casts and unboxes it, so it has to be written on every
        // call. When it is false, the six reviewer values are neither written nor read.
        dest.writeValue(reviewer != null);
        if (reviewer != null) {
            dest.writeString(reviewer.name);
            dest.writeString(reviewer.photoUrl);
            dest.writeValue(reviewer.age);
            dest.writeString(reviewer.gender);
            dest.writeString(reviewer.handicap);
            dest.writeValue(reviewer.roundsPerMonth);
        }
        // Only the id goes into the parcel. A null provider, and also a provider whose id is null,
        // both come back as a null provider.
        dest.writeString(provider != null ? provider.id : null);
    }

    public static final Creator<CourseReview> CREATOR = new Creator<CourseReview>() {
        @Override
        public CourseReview createFromParcel(Parcel in) {
            ClassLoader loader = CourseReview.class.getClassLoader();
            CourseReview review = new CourseReview();
            review.title = in.readString();
            review.rating = (Integer) in.readValue(loader);
            review.description = in.readString();
            if ((Boolean) in.readValue(loader)) {
                review.reviewer = new Reviewer();
                review.reviewer.name = in.readString();
                review.reviewer.photoUrl = in.readString();
                review.reviewer.age = (Integer) in.readValue(loader);
                review.reviewer.gender = in.readString();
                review.reviewer.handicap = in.readString();
                review.reviewer.roundsPerMonth = (Integer) in.readValue(loader);
            }
            String providerId = in.readString();
            review.provider = providerId != null ? new Provider(providerId) : null;
            return review;
        }

        @Override
        public CourseReview[] newArray(int size) {
            return new CourseReview[size];
        }
    };

    public static class Reviewer {
        public String name;
        public String photoUrl;
        public Integer age;
        public String gender;
        public String handicap;
        public Integer roundsPerMonth;
    }

    /**
     * The id is the provider's code, the key ProvidersRepository looks providers up by.
     */
    public static class Provider {
        private final String id;

        /**
         * Package-private, so only code in this package creates providers.
         */
        Provider(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
