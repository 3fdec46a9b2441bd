/*
 * Binds RangeView's title, image and range bar fields to the views in its inflated layout, casting
 * each found view to the field's type; unbind nulls all three.
 */
package com.ixrivik.app.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.app.ui.custom.rangebar.RangeBar;
import com.ixrivik.golfcom.R;

public class RangeView$$ViewBinder<T extends RangeView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these IDs fails binding instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.range_view_title, "field 'mTitle'");
        target.mTitle = finder.<TextView>castView(view, R.id.range_view_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.range_view_image, "field 'mImage'");
        target.mImage = finder.<ImageView>castView(view, R.id.range_view_image, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.range_view_range_bar, "field 'mRangeBar'");
        target.mRangeBar = finder.<RangeBar>castView(view, R.id.range_view_range_bar, "field 'mRangeBar'");
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
        target.mImage = null;
        target.mRangeBar = null;
    }
}
