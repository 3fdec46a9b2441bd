/*
 * Wires ContentStateView's four view fields and its tryAgain handler to the views in its inflated
 * layout. bind looks each view up by ID from source and casts it to the field's type; unbind
 * clears the fields.
 */
package com.ixrivik.app.ui.custom;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

public class ContentStateView$$ViewBinder<T extends ContentStateView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats a missing ID as an error, so the layout must hold every one of
        // these views before ButterKnife.bind runs.
        view = finder.findRequiredView(source, R.id.content_state_view_progress_bar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.content_state_view_progress_bar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.content_state_view_empty_text, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.content_state_view_empty_text, "field 'emptyText'");
        view = finder.findRequiredView(source, R.id.content_state_view_try_again_layout, "field 'tryAgainLayout'");
        // No cast is needed here because the field is a plain View.
        target.tryAgainLayout = view;
        view = finder.findRequiredView(source, R.id.content_state_view_error_text, "field 'errorText'");
        target.errorText = finder.castView(view, R.id.content_state_view_error_text, "field 'errorText'");
        view = finder.findRequiredView(source, R.id.empty_layout_try_again_button, "method 'tryAgain'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.tryAgain(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.progressBar = null;
        target.emptyText = null;
        target.tryAgainLayout = null;
        target.errorText = null;
    }
}
