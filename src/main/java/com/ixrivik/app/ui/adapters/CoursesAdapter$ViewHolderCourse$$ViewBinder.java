/*
 * Connects a CoursesAdapter.ViewHolderCourse to the views of a course row. bind looks up the
 * photo, name, price, tee count and rating views by id in the source and casts each into the
 * holder field of the same name. unbind clears those five fields again.
 */
package com.ixrivik.app.ui.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.golfcom.R;

public class CoursesAdapter$ViewHolderCourse$$ViewBinder<T extends CoursesAdapter.ViewHolderCourse> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is missing from the source, so item_course must contain
   * all five ids. castView then gives each field its declared type: CircleImageView, TextView or
   * RatingBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_photo, "field 'coursePhoto'");
    target.coursePhoto = finder.castView(view, R.id.course_photo, "field 'coursePhoto'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.course_name, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.course_price, "field 'coursePrice'");
    target.coursePrice = finder.castView(view, R.id.course_price, "field 'coursePrice'");
    view = finder.findRequiredView(source, R.id.course_tee_count, "field 'courseTeeCount'");
    target.courseTeeCount = finder.castView(view, R.id.course_tee_count, "field 'courseTeeCount'");
    view = finder.findRequiredView(source, R.id.course_rating, "field 'courseRating'");
    target.courseRating = finder.castView(view, R.id.course_rating, "field 'courseRating'");
  }

  /**
   * Resets the same five fields to null, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.coursePhoto = null;
    target.courseName = null;
    target.coursePrice = null;
    target.courseTeeCount = null;
    target.courseRating = null;
  }
}
