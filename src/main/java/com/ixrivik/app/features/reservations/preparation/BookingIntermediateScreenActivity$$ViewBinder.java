/*
 * Binds the activity's providerPhoto field to the view with id tee_time_provider_img in bind,
 * failing through findRequiredView when that view is absent, and clears the field again in unbind.
 */
package com.ixrivik.app.features.reservations.preparation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class BookingIntermediateScreenActivity$$ViewBinder<T extends BookingIntermediateScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tee_time_provider_img, "field 'providerPhoto'");
    target.providerPhoto = finder.castView(view, R.id.tee_time_provider_img, "field 'providerPhoto'");
  }

  @Override public void unbind(T target) {
    target.providerPhoto = null;
  }
}
