/*
 * Looks up the view with id item_reservation_header in the source and casts it into the holder's
 * header field, failing if the view is missing. unbind clears that field.
 */
package com.ixrivik.app.features.reservations.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

// Generated code from Butter Knife. Do not modify!
public class ReservationsAdapter$HeaderViewHolder$$ViewBinder<T extends ReservationsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_reservation_header, "field 'header'");
    target.header = finder.castView(view, R.id.item_reservation_header, "field 'header'");
  }

  @Override public void unbind(T target) {
    target.header = null;
  }
}
