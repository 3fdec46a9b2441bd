/*
 * Binds the five views of a tee-time row to the matching fields of TeeTimesAdapter.ViewHolder by
 * resource id, and unbind clears them again. The ViewHolder constructor reaches this through
 * ButterKnife.bind.
 */
package com.ixrivik.app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class TeeTimesAdapter$ViewHolder$$ViewBinder<T extends TeeTimesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView fails with an exception naming the quoted field if the id is missing
        // from the layout. castView does the same when the view is not of the field's type.
        target.teeOffAt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tee_time_off_at_text_view, "field 'teeOffAt'"), R.id.tee_time_off_at_text_view, "field 'teeOffAt'");
        target.rate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tee_time_rate_text_view, "field 'rate'"), R.id.tee_time_rate_text_view, "field 'rate'");
        target.numHoles = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tee_time_num_holes_text_view, "field 'numHoles'"), R.id.tee_time_num_holes_text_view, "field 'numHoles'");
        target.riding = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tee_time_riding_image_view, "field 'riding'"), R.id.tee_time_riding_image_view, "field 'riding'");
        target.providerPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tee_time_provider_image_view, "field 'providerPhoto'"), R.id.tee_time_provider_image_view, "field 'providerPhoto'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.teeOffAt = null;
        target.rate = null;
        target.numHoles = null;
        target.riding = null;
        target.providerPhoto = null;
    }
}
