/*
 * Connects a CourseReviewsAdapter.ViewHolder to the views of one review row. bind finds each of
 * the four views by id in the source and casts it into the holder field of the same name. unbind
 * sets those fields back to null.
 */
package com.ixrivik.app.ui.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.app.ui.custom.CircleImageView;
import com.ixrivik.golfcom.R;

public class CourseReviewsAdapter$ViewHolder$$ViewBinder<T extends CourseReviewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, so the row layout must hold all
   * four ids. The quoted text only names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_review_photo, "field 'userPhoto'");
    target.userPhoto = finder.castView(view, R.id.course_review_photo, "field 'userPhoto'");
    view = finder.findRequiredView(source, R.id.course_review_title_text_view, "field 'title'");
    target.title = finder.castView(view, R.id.course_review_title_text_view, "field 'title'");
    view = finder.findRequiredView(source, R.id.course_review_comments_text_view, "field 'comments'");
    target.comments = finder.castView(view, R.id.course_review_comments_text_view, "field 'comments'");
    view = finder.findRequiredView(source, R.id.course_review_rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.course_review_rating, "field 'rating'");
  }

  /**
   * Drops exactly the four references bind set, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.userPhoto = null;
    target.title = null;
    target.comments = null;
    target.rating = null;
  }
}
