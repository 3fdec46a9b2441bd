/*
 * Binds four views of the review form to a YourReviewFragment and clears them again on unbind: the
 * title and comments input layouts and their edit texts. bind() looks up each view by id under the
 * source and casts it to the field's type. The field name is passed as the description used when a
 * view is missing or has the wrong type.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixrivik.golfcom.R;

public class YourReviewFragment$$ViewBinder<T extends YourReviewFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_your_review_comments_input_layout, "field 'mCommentsTextInputLayout'");
    target.mCommentsTextInputLayout = finder.castView(view, R.id.fragment_your_review_comments_input_layout, "field 'mCommentsTextInputLayout'");
    view = finder.findRequiredView(source, R.id.fragment_your_review_comments_edit_text, "field 'mCommentsEditText'");
    target.mCommentsEditText = finder.castView(view, R.id.fragment_your_review_comments_edit_text, "field 'mCommentsEditText'");
    view = finder.findRequiredView(source, R.id.fragment_your_review_title_input_layout, "field 'mTitleTextInputLayout'");
    target.mTitleTextInputLayout = finder.castView(view, R.id.fragment_your_review_title_input_layout, "field 'mTitleTextInputLayout'");
    view = finder.findRequiredView(source, R.id.fragment_your_review_title_edit_text, "field 'mTitleEditText'");
    target.mTitleEditText = finder.castView(view, R.id.fragment_your_review_title_edit_text, "field 'mTitleEditText'");
  }

  /**
   * Nulls all four fields so the target keeps no references to the views.
   */
  @Override public void unbind(T target) {
    target.mCommentsTextInputLayout = null;
    target.mCommentsEditText = null;
    target.mTitleTextInputLayout = null;
    target.mTitleEditText = null;
  }
}
