/*
 * Binds the activity's toolbar, content state view and recycler view by looking each id up in the
 * source and casting it into the matching field. A missing view makes bind fail, so the layout
 * must contain all three.
 */
package com.ixrivik.app.features.reservations.list;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ixrivik.app.ui.custom.ContentStateView;
import com.ixrivik.golfcom.R;

// Generated code from Butter Knife. Do not modify!
public class ReservationsListActivity$$ViewBinder<T extends ReservationsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reservations_list_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.reservations_list_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.reservations_list_content_state, "field 'contentStateView'");
    target.contentStateView = finder.castView(view, R.id.reservations_list_content_state, "field 'contentStateView'");
    view = finder.findRequiredView(source, R.id.reservations_list_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.reservations_list_recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears all three fields so the target stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.contentStateView = null;
    target.recyclerView = null;
  }
}
