/*
 * Looks up the label and value TextViews of a CourseReviewView by ID and casts them into its two
 * fields during bind; unbind sets both fields back to null.
 */
package com.ixrivik.app.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class CourseReviewView$$ViewBinder<T extends CourseReviewView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing ID fails the required lookup, so course_review_view must contain both views.
        view = finder.findRequiredView(source, R.id.course_review_first_text_view, "field 'mFirstTextView'");
        target.mFirstTextView = finder.castView(view, R.id.course_review_first_text_view, "field 'mFirstTextView'");
        view = finder.findRequiredView(source, R.id.course_review_second_text_view, "field 'mSecondTextView'");
        target.mSecondTextView = finder.castView(view, R.id.course_review_second_text_view, "field 'mSecondTextView'");
    }

    @Override public void unbind(T target) {
        target.mFirstTextView = null;
        target.mSecondTextView = null;
    }
}
