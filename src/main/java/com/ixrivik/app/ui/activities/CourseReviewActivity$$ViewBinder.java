/*
 * Binds the review screen's layout views to the activity's fields and routes their clicks to its
 * handler methods. bind looks up each view by id, stores it on the target and, for the clickable
 * rows, attaches a listener that calls the matching handler. unbind clears the stored view fields
 * once the activity is torn down.
 */
package com.ixrivik.app.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.CourseReviewView;
import com.ixrivik.golfcom.R;

public class CourseReviewActivity$$ViewBinder<T extends CourseReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field or method in that error, so a renamed layout id fails at bind time instead
    // of later as a null field.
    view = finder.findRequiredView(source, R.id.course_review_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.course_review_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.course_review_date, "field 'mDateView' and method 'chooseReviewDate'");
    target.mDateView = finder.castView(view, R.id.course_review_date, "field 'mDateView'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap opens only one
    // date picker or popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseReviewDate();
      }
    });
    view = finder.findRequiredView(source, R.id.course_review_round_length, "field 'mRoundLengthView' and method 'chooseRoundLength'");
    target.mRoundLengthView = finder.castView(view, R.id.course_review_round_length, "field 'mRoundLengthView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseRoundLength();
      }
    });
    view = finder.findRequiredView(source, R.id.course_review_cart, "field 'mCartView' and method 'chooseCart'");
    target.mCartView = finder.castView(view, R.id.course_review_cart, "field 'mCartView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCart();
      }
    });
    view = finder.findRequiredView(source, R.id.course_review_play_again, "field 'mPlayAgainView' and method 'choosePlayAgain'");
    target.mPlayAgainView = finder.castView(view, R.id.course_review_play_again, "field 'mPlayAgainView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePlayAgain();
      }
    });
    view = finder.findRequiredView(source, R.id.course_your_review_rating, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.course_your_review_rating, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.course_review_your_review, "field 'mYourReviewView' and method 'writeYourReview'");
    target.mYourReviewView = finder.castView(view, R.id.course_review_your_review, "field 'mYourReviewView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.writeYourReview();
      }
    });
    // The submit button has no field on the activity, only a click handler, so it is looked up
    // just to attach the listener and is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.course_review_submit_button, "method 'submitReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitReview();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only fields are cleared. The listeners stay attached to the views, but the views are
    // released together with the destroyed activity.
    target.mToolbar = null;
    target.mDateView = null;
    target.mRoundLengthView = null;
    target.mCartView = null;
    target.mPlayAgainView = null;
    target.mRatingBar = null;
    target.mYourReviewView = null;
  }
}
