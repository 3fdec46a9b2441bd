/*
 * Connects the views of the tee-times layout to TeeTimesFragment's fields and sends their clicks
 * to its handler methods. bind finds each view by id in the given source, casts it to the field's
 * type where needed, and installs listeners that call back into the target. unbind sets those
 * fields back to null. The two calls bracket the life of one view hierarchy: bind must run before
 * the fragment touches its fields, and after unbind they are null again.
 */
package com.ixrivik.app.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.golfcom.R;

/**
 * The type parameter lets any subclass of TeeTimesFragment be bound by this same binder, because
 * every field and method used is reached through T.
 */
public class TeeTimesFragment$$ViewBinder<T extends TeeTimesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method that depend on this view, so a
    // failed lookup reports every binding affected by the missing id.
    view = finder.findRequiredView(source, R.id.tee_times_list_view, "field 'listView' and method 'showDetails'");
    target.listView = finder.castView(view, R.id.tee_times_list_view, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id) {
          target.showDetails(position);
        }
      });
    view = finder.findRequiredView(source, R.id.tee_times_number_reviews_text_view, "field 'numberReviewsTextView' and method 'showReviewsForCourse'");
    target.numberReviewsTextView = finder.castView(view, R.id.tee_times_number_reviews_text_view, "field 'numberReviewsTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked) {
          target.showReviewsForCourse();
        }
      });
    view = finder.findRequiredView(source, R.id.tee_times_rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.tee_times_rating_bar, "field 'ratingBar'");
    // The button's field and its click method share one name, so the field is assigned here and
    // the method is called from the listener below.
    view = finder.findRequiredView(source, R.id.tee_times_expand_fab, "field 'expandFloatingActionButton' and method 'expandFloatingActionButton'");
    target.expandFloatingActionButton = finder.castView(view, R.id.tee_times_expand_fab, "field 'expandFloatingActionButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked) {
          target.expandFloatingActionButton();
        }
      });
    view = finder.findRequiredView(source, R.id.tee_times_call_fab, "field 'callFloatingActionButton' and method 'dialTheCourseGolf'");
    target.callFloatingActionButton = finder.castView(view, R.id.tee_times_call_fab, "field 'callFloatingActionButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked) {
          target.dialTheCourseGolf();
        }
      });
    view = finder.findRequiredView(source, R.id.tee_times_review_fab, "field 'reviewFloatingActionButton' and method 'writeReview'");
    target.reviewFloatingActionButton = finder.castView(view, R.id.tee_times_review_fab, "field 'reviewFloatingActionButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked) {
          target.writeReview();
        }
      });
    view = finder.findRequiredView(source, R.id.tee_times_directions_fab, "field 'directionsFloatingActionButton' and method 'getDirectionsToCourseGolf'");
    target.directionsFloatingActionButton = finder.castView(view, R.id.tee_times_directions_fab, "field 'directionsFloatingActionButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked) {
          target.getDirectionsToCourseGolf();
        }
      });
    view = finder.findRequiredView(source, R.id.tee_times_tinted_layout, "field 'tintedLayout'");
    // tintedLayout is declared as a plain View, so no cast is needed.
    target.tintedLayout = view;
    view = finder.findRequiredView(source, R.id.tee_times_empty_layout, "field 'contentStateView'");
    target.contentStateView = finder.castView(view, R.id.tee_times_empty_layout, "field 'contentStateView'");
    view = finder.findRequiredView(source, R.id.tee_times_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.tee_times_refresh_layout, "field 'swipeRefreshLayout'");
    // The rating layout has no field of its own; it is looked up only so that it opens the reviews
    // list, just like the reviews count text.
    view = finder.findRequiredView(source, R.id.tee_times_rating_layout, "method 'showReviewsForCourse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked) {
          target.showReviewsForCourse();
        }
      });
  }

  /**
   * Only the fields are cleared. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.numberReviewsTextView = null;
    target.ratingBar = null;
    target.expandFloatingActionButton = null;
    target.callFloatingActionButton = null;
    target.reviewFloatingActionButton = null;
    target.directionsFloatingActionButton = null;
    target.tintedLayout = null;
    target.contentStateView = null;
    target.swipeRefreshLayout = null;
  }
}
