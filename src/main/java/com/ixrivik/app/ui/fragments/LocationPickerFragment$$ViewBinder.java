/*
 * Stores the picker view from the source into LocationPickerFragment's field and clears it on
 * unbind; a missing id makes binding fail with the quoted field name.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixrivik.golfcom.R;

public class LocationPickerFragment$$ViewBinder<T extends LocationPickerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_location_picker, "field 'mLocationPicker'");
    target.mLocationPicker = finder.castView(view, R.id.fragment_location_picker, "field 'mLocationPicker'");
  }

  @Override public void unbind(T target) {
    target.mLocationPicker = null;
  }
}
