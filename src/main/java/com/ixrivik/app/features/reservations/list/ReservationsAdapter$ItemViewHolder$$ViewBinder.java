/*
 * Fills the item holder's course name and date fields from their view ids, and wires the row root
 * to the holder's onClick. Any missing view makes bind fail.
 */
package com.ixrivik.app.features.reservations.list;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

// Generated code from Butter Knife. Do not modify!
public class ReservationsAdapter$ItemViewHolder$$ViewBinder<T extends ReservationsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_reservation_course_name, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.item_reservation_course_name, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.item_reservation_date, "field 'date'");
    target.date = finder.castView(view, R.id.item_reservation_date, "field 'date'");
    // The root view is not kept in a field. It only gets a debouncing listener, so rapid repeat
    // taps produce a single onClick.
    view = finder.findRequiredView(source, R.id.item_reservation_item_root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared. The click listener stays on the root view.
   */
  @Override public void unbind(T target) {
    target.courseName = null;
    target.date = null;
  }
}
