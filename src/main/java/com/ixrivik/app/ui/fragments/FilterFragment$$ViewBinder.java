/*
 * Connects the filter dialog's views to FilterFragment. bind looks up each view by id in the given
 * source and stores the three range pickers and three checkbox groups into the fragment's fields.
 * It also sends checked changes on the holes boxes and the riding/walking boxes to the fragment's
 * chooser methods. unbind only nulls those fields, so bind must run again before the fields are
 * used.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixrivik.golfcom.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field or method when the id is not in
    // the source, so binding stops there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.filter_price_picker, "field 'mPriceRangeView'");
    target.mPriceRangeView = finder.castView(view, R.id.filter_price_picker, "field 'mPriceRangeView'");
    view = finder.findRequiredView(source, R.id.filter_time_picker, "field 'mTimeRangeView'");
    target.mTimeRangeView = finder.castView(view, R.id.filter_time_picker, "field 'mTimeRangeView'");
    view = finder.findRequiredView(source, R.id.filter_radius_picker, "field 'mRadiusRangeView'");
    target.mRadiusRangeView = finder.castView(view, R.id.filter_radius_picker, "field 'mRadiusRangeView'");
    // The nine- and eighteen-holes boxes are looked up here for their listeners and again below
    // for the list; both lookups use the same id in the same source, so the listener and the list
    // act on one view.
    view = finder.findRequiredView(source, R.id.filter_nine_holes_checkbox, "method 'chooseNrHoles'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.chooseNrHoles(button, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_eighteen_holes_checkbox, "method 'chooseNrHoles'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.chooseNrHoles(button, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_riding_checkbox, "method 'chooseMoving'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.chooseMoving(button, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.filter_walking_checkbox, "method 'chooseMoving'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.chooseMoving(button, isChecked);
        }
      });
    // List order sets the indexes FilterFragment relies on: players one to four at 0 to 3, nine
    // holes at 0 and eighteen at 1, riding at 0 and walking at 1.
    target.mNumberPlayersCheckBoxes = Finder.listOf(
        (CheckBox) finder.findRequiredView(source, R.id.filter_number_players_one_checkbox, "field 'mNumberPlayersCheckBoxes'"), 
        (CheckBox) finder.findRequiredView(source, R.id.filter_number_players_two_checkbox, "field 'mNumberPlayersCheckBoxes'"), 
        (CheckBox) finder.findRequiredView(source, R.id.filter_number_players_three_checkbox, "field 'mNumberPlayersCheckBoxes'"), 
        (CheckBox) finder.findRequiredView(source, R.id.filter_number_players_four_checkbox, "field 'mNumberPlayersCheckBoxes'"));
    target.mNumberHolesCheckboxes = Finder.listOf(
        (CheckBox) finder.findRequiredView(source, R.id.filter_nine_holes_checkbox, "field 'mNumberHolesCheckboxes'"), 
        (CheckBox) finder.findRequiredView(source, R.id.filter_eighteen_holes_checkbox, "field 'mNumberHolesCheckboxes'"));
    target.mMovingCheckboxes = Finder.listOf(
        (CheckBox) finder.findRequiredView(source, R.id.filter_riding_checkbox, "field 'mMovingCheckboxes'"), 
        (CheckBox) finder.findRequiredView(source, R.id.filter_walking_checkbox, "field 'mMovingCheckboxes'"));
  }

  /**
   * Only the fields are cleared; the checked-change listeners stay attached to the views and keep
   * their reference to the target.
   */
  @Override public void unbind(T target) {
    target.mPriceRangeView = null;
    target.mTimeRangeView = null;
    target.mRadiusRangeView = null;
    target.mNumberPlayersCheckBoxes = null;
    target.mNumberHolesCheckboxes = null;
    target.mMovingCheckboxes = null;
  }
}
