/*
 * Binds MapActivity's mToolbar field to the view with the map_toolbar id, failing if that view is
 * missing, and clears the field again on unbind.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.map_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
