/*
 * Connects a SearchSettingsFragment to the views of its settings layout. bind looks up each
 * required view in the source, casts it to the field's type and stores it. It attaches change
 * listeners that forward the four hole and moving checkboxes to the fragment's chooseNrHoles and
 * chooseMoving. It also gathers the player, hole and moving checkboxes into fixed-order lists.
 * unbind nulls every field again; the listeners are not removed.
 */
package com.ixrivik.app.ui.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.ixrivik.golfcom.R;

public class SearchSettingsFragment$$ViewBinder<T extends SearchSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not of
    // the field's type. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.search_settings_price_picker, "field 'mPriceRangeView'");
    target.mPriceRangeView = finder.castView(view, R.id.search_settings_price_picker, "field 'mPriceRangeView'");
    view = finder.findRequiredView(source, R.id.search_settings_time_picker, "field 'mTimeRangeView'");
    target.mTimeRangeView = finder.castView(view, R.id.search_settings_time_picker, "field 'mTimeRangeView'");
    view = finder.findRequiredView(source, R.id.search_settings_sort_radio_group, "field 'mSortRadioGroup'");
    target.mSortRadioGroup = finder.castView(view, R.id.search_settings_sort_radio_group, "field 'mSortRadioGroup'");
    view = finder.findRequiredView(source, R.id.search_settings_sort_dist_radio_button, "field 'mDistanceRadioButton'");
    target.mDistanceRadioButton = finder.castView(view, R.id.search_settings_sort_dist_radio_button, "field 'mDistanceRadioButton'");
    view = finder.findRequiredView(source, R.id.search_settings_sort_price_radio_button, "field 'mPriceRadioButton'");
    target.mPriceRadioButton = finder.castView(view, R.id.search_settings_sort_price_radio_button, "field 'mPriceRadioButton'");
    view = finder.findRequiredView(source, R.id.search_settings_sort_az_radio_button, "field 'mAzRadioButton'");
    target.mAzRadioButton = finder.castView(view, R.id.search_settings_sort_az_radio_button, "field 'mAzRadioButton'");
    view = finder.findRequiredView(source, R.id.search_settings_sort_rating_radio_button, "field 'mRatingRadioButton'");
    target.mRatingRadioButton = finder.castView(view, R.id.search_settings_sort_rating_radio_button, "field 'mRatingRadioButton'");
    // Both hole checkboxes share one handler, which tells them apart by the button's id. The cast
    // assumes the view is a CompoundButton.
    view = finder.findRequiredView(source, R.id.search_settings_nine_holes_checkbox, "method 'chooseNrHoles'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton button,
        boolean isChecked
      ) {
        // The listener captures the final target, so it keeps calling this fragment instance until
        // the view itself is discarded.
        target.chooseNrHoles(button, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.search_settings_eighteen_holes_checkbox, "method 'chooseNrHoles'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton button,
        boolean isChecked
      ) {
        target.chooseNrHoles(button, isChecked);
      }
    });
    // The riding and walking checkboxes are wired to chooseMoving the same way the hole checkboxes
    // are wired to chooseNrHoles.
    view = finder.findRequiredView(source, R.id.search_settings_riding_checkbox, "method 'chooseMoving'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton button,
        boolean isChecked
      ) {
        target.chooseMoving(button, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.search_settings_walking_checkbox, "method 'chooseMoving'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton button,
        boolean isChecked
      ) {
        target.chooseMoving(button, isChecked);
      }
    });
    // List order is the order of the ids here, from one to four players. The fragment reads and
    // writes these boxes by index, so reordering this list would shift every player setting.
    target.mNumberPlayersCheckBoxes = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_number_players_one_checkbox, "field 'mNumberPlayersCheckBoxes'"),
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_number_players_two_checkbox, "field 'mNumberPlayersCheckBoxes'"),
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_number_players_three_checkbox, "field 'mNumberPlayersCheckBoxes'"),
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_number_players_four_checkbox, "field 'mNumberPlayersCheckBoxes'"));
    // These are the same CheckBox objects that received listeners above. Index 0 is the nine-hole
    // box and index 1 the eighteen-hole box, which is the order chooseNrHoles and the save code
    // rely on.
    target.mNumberHolesCheckboxes = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_nine_holes_checkbox, "field 'mNumberHolesCheckboxes'"),
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_eighteen_holes_checkbox, "field 'mNumberHolesCheckboxes'"));
    // Index 0 is riding and index 1 is walking. The fragment maps index 0 alone to "y" and index 1
    // alone to "n".
    target.mMovingCheckboxes = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_riding_checkbox, "field 'mMovingCheckboxes'"),
        finder.<CheckBox>findRequiredView(source, R.id.search_settings_walking_checkbox, "field 'mMovingCheckboxes'"));
  }

  /**
   * After this, every bound field is null until the next bind, so fragment code that touches them
   * outside onStart and onStop would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mPriceRangeView = null;
    target.mTimeRangeView = null;
    target.mSortRadioGroup = null;
    target.mDistanceRadioButton = null;
    target.mPriceRadioButton = null;
    target.mAzRadioButton = null;
    target.mRatingRadioButton = null;
    target.mNumberPlayersCheckBoxes = null;
    target.mNumberHolesCheckboxes = null;
    target.mMovingCheckboxes = null;
  }
}
