/*
 * Connects the three child views of a SearchFilterView layout to the view's fields. bind looks up
 * each id in source, checks that the view is present and of the field's type, and stores it.
 * unbind clears the same three fields so the target stops holding those views.
 */
package com.ixrivik.app.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

/**
 * <p>Simple ButterKnife binder class for binding views.</p>
 */
public class SearchFilterView$$ViewBinder<T extends SearchFilterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View localView;
        /*
         * Bind image view
         */
        localView = finder.findRequiredView(source, R.id.search_filter_image_view, "field 'mImageView'");
        // castView checks the found view against the field type. The quoted field name appears in
        // the error when the id is missing or the type does not match.
        target.mImageView = finder.castView(localView, R.id.search_filter_image_view, "field 'mImageView'");

        /*
         * Bind primary text view
         */
        localView = finder.findRequiredView(source, R.id.search_filter_primary_text_view, "field 'mPrimaryTextView'");
        target.mPrimaryTextView = finder.castView(localView, R.id.search_filter_primary_text_view, "field 'mPrimaryTextView'");

        /*
         * Bind secondary text view
         */
        localView = finder.findRequiredView(source, R.id.search_filter_secondary_text_view, "field 'mSecondaryTextView'");
        target.mSecondaryTextView = finder.castView(localView, R.id.search_filter_secondary_text_view, "field 'mSecondaryTextView'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mPrimaryTextView = null;
        target.mSecondaryTextView = null;
    }
}
