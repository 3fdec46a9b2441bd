/*
 * Connects OptionalCourseReviewActivity to its layout. bind looks up seven views by id, failing if
 * any is absent, and casts them into the toolbar, pace text and five rating-bar fields. It also
 * attaches click listeners that call choosePaceOfPlay and submitOptionalReview. The description
 * strings passed with each lookup name the field or method in any error message.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class OptionalCourseReviewActivity$$ViewBinder<T extends OptionalCourseReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.optional_course_review_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.optional_course_review_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.optional_course_eighteen_pace_of_play_text_view, "field 'mPaceOfPlayTextView'");
    target.mPaceOfPlayTextView = finder.castView(view, R.id.optional_course_eighteen_pace_of_play_text_view, "field 'mPaceOfPlayTextView'");
    view = finder.findRequiredView(source, R.id.optional_course_review_conditions_rating, "field 'mConditionsRatingBar'");
    target.mConditionsRatingBar = finder.castView(view, R.id.optional_course_review_conditions_rating, "field 'mConditionsRatingBar'");
    view = finder.findRequiredView(source, R.id.optional_course_review_value_rating, "field 'mValueRatingBar'");
    target.mValueRatingBar = finder.castView(view, R.id.optional_course_review_value_rating, "field 'mValueRatingBar'");
    view = finder.findRequiredView(source, R.id.optional_course_review_staff_rating, "field 'mStaffRatingBar'");
    target.mStaffRatingBar = finder.castView(view, R.id.optional_course_review_staff_rating, "field 'mStaffRatingBar'");
    view = finder.findRequiredView(source, R.id.optional_course_review_food_rating, "field 'mFoodRatingBar'");
    target.mFoodRatingBar = finder.castView(view, R.id.optional_course_review_food_rating, "field 'mFoodRatingBar'");
    view = finder.findRequiredView(source, R.id.optional_course_review_nineteen_hole_rating, "field 'mClubhouseRatingBar'");
    target.mClubhouseRatingBar = finder.castView(view, R.id.optional_course_review_nineteen_hole_rating, "field 'mClubhouseRatingBar'");
    // The pace layout and the submit button are looked up only to receive listeners. No field
    // keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.optional_course_review_eighteen_hole_pace_layout, "method 'choosePaceOfPlay'");
    // The debouncing listener ignores further clicks until its posted reset runs, which limits
    // repeated doClick calls from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePaceOfPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.optional_course_review_submit_button, "method 'submitOptionalReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitOptionalReview();
      }
    });
  }

  /**
   * Only the seven field references are cleared; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPaceOfPlayTextView = null;
    target.mConditionsRatingBar = null;
    target.mValueRatingBar = null;
    target.mStaffRatingBar = null;
    target.mFoodRatingBar = null;
    target.mClubhouseRatingBar = null;
  }
}
