/*
 * Connects the course reviews list screen's views and click handlers to the activity. bind finds
 * each required view by id and casts it into the matching field. It routes list item taps to
 * showDetails with the tapped position and taps on the write button to reviewCourse. unbind clears
 * the six view fields but leaves the two listeners attached to their views. bind must run after
 * the layout has been set.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class CourseReviewsActivity$$ViewBinder<T extends com.ixrivik.app.ui.activities.CourseReviewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description mentions both the field and the method, because this one view serves both.
    view = finder.findRequiredView(source, R.id.activity_course_reviews_list_view, "field 'mListView' and method 'showDetails'");
    target.mListView = finder.castView(view, R.id.activity_course_reviews_list_view, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position is passed on. The activity maps it to a review through its own
          // adapter.
          target.showDetails(position);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_course_reviews_empty_layout, "field 'mContentStateView'");
    target.mContentStateView = finder.castView(view, R.id.activity_course_reviews_empty_layout, "field 'mContentStateView'");
    view = finder.findRequiredView(source, R.id.activity_course_reviews_loading_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.activity_course_reviews_loading_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.activity_course_reviews_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.activity_course_reviews_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_course_reviews_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.activity_course_reviews_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.activity_course_reviews_write_fab, "field 'mFloatingActionButton' and method 'reviewCourse'");
    target.mFloatingActionButton = finder.castView(view, R.id.activity_course_reviews_write_fab, "field 'mFloatingActionButton'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.reviewCourse();
        }
      });
  }

  /**
   * The listeners set in bind stay on the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mContentStateView = null;
    target.mProgressBar = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mFloatingActionButton = null;
  }
}
