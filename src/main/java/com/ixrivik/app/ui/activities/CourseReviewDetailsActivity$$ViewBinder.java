/*
 * Wires the course review details screen's views into the activity's fields. bind looks up each
 * required view by its layout id in the given source, casts it to the field's type and stores it
 * on the target. unbind sets the same eleven fields back to null. The quoted description passed
 * with each lookup names the field, and ButterKnife reports it when that view is missing or has
 * the wrong type. bind must run after the layout has been set and before any field is read.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class CourseReviewDetailsActivity$$ViewBinder<T extends com.ixrivik.app.ui.activities.CourseReviewDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup reuses the single local view variable. No lookup depends on an earlier one, but
   * every id has to exist in the hierarchy reachable from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // at this point rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.activity_course_review_details_photo, "field 'mReviewerPhotoImageView'");
    // castView converts the found view to the declared field type, so the field type and the
    // layout element have to agree.
    target.mReviewerPhotoImageView = finder.castView(view, R.id.activity_course_review_details_photo, "field 'mReviewerPhotoImageView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_reviewer_name_text_view, "field 'mReviewerNameTextView'");
    target.mReviewerNameTextView = finder.castView(view, R.id.activity_course_review_details_reviewer_name_text_view, "field 'mReviewerNameTextView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_provider_image_view, "field 'mProviderImageView'");
    target.mProviderImageView = finder.castView(view, R.id.activity_course_review_details_provider_image_view, "field 'mProviderImageView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_age_text_view, "field 'mAgeTextView'");
    target.mAgeTextView = finder.castView(view, R.id.activity_course_review_details_age_text_view, "field 'mAgeTextView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_gender_text_view, "field 'mGenderTextView'");
    target.mGenderTextView = finder.castView(view, R.id.activity_course_review_details_gender_text_view, "field 'mGenderTextView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_handicap_text_view, "field 'mHandicapTextView'");
    target.mHandicapTextView = finder.castView(view, R.id.activity_course_review_details_handicap_text_view, "field 'mHandicapTextView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_rounds_month_text_view, "field 'mRoundsMonthTextView'");
    target.mRoundsMonthTextView = finder.castView(view, R.id.activity_course_review_details_rounds_month_text_view, "field 'mRoundsMonthTextView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.activity_course_review_details_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.activity_course_review_details_title_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_rating, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.activity_course_review_details_rating, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.activity_course_review_details_description_text_view, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.activity_course_review_details_description_text_view, "field 'mDescriptionTextView'");
  }

  /**
   * Only the field references are dropped here. bind attaches no listeners, so there are none to
   * remove, and the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mReviewerPhotoImageView = null;
    target.mReviewerNameTextView = null;
    target.mProviderImageView = null;
    target.mAgeTextView = null;
    target.mGenderTextView = null;
    target.mHandicapTextView = null;
    target.mRoundsMonthTextView = null;
    target.mToolbar = null;
    target.mTitleTextView = null;
    target.mRatingBar = null;
    target.mDescriptionTextView = null;
  }
}
