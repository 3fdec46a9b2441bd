/*
 * Connects HomeActivity to its layout. bind looks up each required view in the source, stores it
 * into the activity's package-visible fields, and attaches listeners that pass focus, click and
 * checked-change events to the activity's handler methods. unbind clears the same fields
 * afterwards. The lookups run one after another through a single reused local, so the first
 * missing or wrongly typed view stops binding with an error that carries the description string
 * passed with its id. The three checkbox lists are assigned last, after every listener is in
 * place.
 */
package com.ixrivik.app.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrivik.golfcom.R;

/**
 * The type bound T lets the binder write fields and call handlers on any HomeActivity subclass
 * that uses the same layout ids.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  /**
   * source is the object the views are looked up in. HomeActivity binds itself, so its content
   * view must already be set when this runs.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_filters_map_overlay, "field 'mSearchFiltersMapOverlay'");
    target.mSearchFiltersMapOverlay = view;
    // One lookup serves both the field and the focus handler, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.search_filters_query_edit_text, "field 'mQueryEditText' and method 'onSearchQueryFocusChanged'");
    // castView converts the found View to the field's declared type and reports the named field if
    // the view has another type.
    target.mQueryEditText = finder.castView(view, R.id.search_filters_query_edit_text, "field 'mQueryEditText'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        // Only the new focus state is passed on, because the handler takes just a boolean.
        target.onSearchQueryFocusChanged(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_suggestions_outer_overlay, "field 'mSuggestionOuterOverlay' and method 'suggestionsOuterOverlayClicked'");
    target.mSuggestionOuterOverlay = view;
    // DebouncingOnClickListener calls doClick but suppresses rapid repeat clicks, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.suggestionsOuterOverlayClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_suggestions_list_layout, "field 'mSearchFiltersListLayout'");
    target.mSearchFiltersListLayout = finder.castView(view, R.id.search_filters_suggestions_list_layout, "field 'mSearchFiltersListLayout'");
    view = finder.findRequiredView(source, R.id.search_filters_calendar_radio_group, "field 'mCalendarRadioGroup'");
    target.mCalendarRadioGroup = finder.castView(view, R.id.search_filters_calendar_radio_group, "field 'mCalendarRadioGroup'");
    view = finder.findRequiredView(source, R.id.search_filters_today_radio_button, "field 'mTodayRadioButton' and method 'chooseDate'");
    target.mTodayRadioButton = finder.castView(view, R.id.search_filters_today_radio_button, "field 'mTodayRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Today and tomorrow share chooseDate. The button itself is passed so the handler can tell
        // them apart by id.
        target.chooseDate(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_tommorow_radio_button, "field 'mTomorrowRadioButton' and method 'chooseDate'");
    target.mTomorrowRadioButton = finder.castView(view, R.id.search_filters_tommorow_radio_button, "field 'mTomorrowRadioButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.chooseDate(p0, p1);
      }
    });
    // The other-date button gets a click listener rather than a checked-change one, so tapping it
    // opens the picker even when it is already checked.
    view = finder.findRequiredView(source, R.id.search_filters_other_radio_button, "field 'mOtherRadioButton' and method 'pickOtherDate'");
    target.mOtherRadioButton = finder.castView(view, R.id.search_filters_other_radio_button, "field 'mOtherRadioButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickOtherDate();
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_time_picker, "field 'mTimeRangeView'");
    target.mTimeRangeView = finder.castView(view, R.id.search_filters_time_picker, "field 'mTimeRangeView'");
    view = finder.findRequiredView(source, R.id.search_filters_price_picker, "field 'mPriceRangeView'");
    target.mPriceRangeView = finder.castView(view, R.id.search_filters_price_picker, "field 'mPriceRangeView'");
    view = finder.findRequiredView(source, R.id.search_filters_radius_picker, "field 'mRadiusRangeView'");
    target.mRadiusRangeView = finder.castView(view, R.id.search_filters_radius_picker, "field 'mRadiusRangeView'");
    view = finder.findRequiredView(source, R.id.search_filters_show_at_startup_switch, "field 'mShowUpSwitch' and method 'showOnStartupToggle'");
    target.mShowUpSwitch = finder.castView(view, R.id.search_filters_show_at_startup_switch, "field 'mShowUpSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showOnStartupToggle(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_fab, "field 'mFloatingActionButton' and method 'search'");
    target.mFloatingActionButton = finder.castView(view, R.id.search_filters_fab, "field 'mFloatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_cancel_button, "field 'mCancelButton' and method 'cancel'");
    target.mCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    // The hole and moving checkboxes get listeners here without any field. The same views are
    // looked up again at the end to fill the list fields.
    view = finder.findRequiredView(source, R.id.search_filters_nine_holes_checkbox, "method 'chooseNrHoles'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.chooseNrHoles(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_eighteen_holes_checkbox, "method 'chooseNrHoles'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.chooseNrHoles(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_riding_checkbox, "method 'chooseMoving'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.chooseMoving(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.search_filters_walking_checkbox, "method 'chooseMoving'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.chooseMoving(p0, p1);
      }
    });
    // This is a second search trigger that reaches the same search method as the floating action
    // button.
    view = finder.findRequiredView(source, R.id.search_filters_search_button, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
    // listOf keeps argument order, so indexes 0 to 3 are one to four players. HomeActivity reads
    // and writes these lists by position.
    target.mNumberOfPlayersCheckBoxes = Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.search_filters_number_players_one_checkbox, "field 'mNumberOfPlayersCheckBoxes'"), finder.<CheckBox>findRequiredView(source, R.id.search_filters_number_players_two_checkbox, "field 'mNumberOfPlayersCheckBoxes'"), finder.<CheckBox>findRequiredView(source, R.id.search_filters_number_players_three_checkbox, "field 'mNumberOfPlayersCheckBoxes'"), finder.<CheckBox>findRequiredView(source, R.id.search_filters_number_players_four_checkbox, "field 'mNumberOfPlayersCheckBoxes'"));
    // Index 0 is nine holes and 1 is eighteen. In the moving list below, 0 is riding and 1 is
    // walking, matching how saveFilters turns them into "9"/"18" and "y"/"n".
    target.mNumberHolesCheckBoxes = Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.search_filters_nine_holes_checkbox, "field 'mNumberHolesCheckBoxes'"), finder.<CheckBox>findRequiredView(source, R.id.search_filters_eighteen_holes_checkbox, "field 'mNumberHolesCheckBoxes'"));
    target.mMovingCheckBoxes = Finder.listOf(finder.<CheckBox>findRequiredView(source, R.id.search_filters_riding_checkbox, "field 'mMovingCheckBoxes'"), finder.<CheckBox>findRequiredView(source, R.id.search_filters_walking_checkbox, "field 'mMovingCheckBoxes'"));
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mSearchFiltersMapOverlay = null;
    target.mQueryEditText = null;
    target.mSuggestionOuterOverlay = null;
    target.mSearchFiltersListLayout = null;
    target.mCalendarRadioGroup = null;
    target.mTodayRadioButton = null;
    target.mTomorrowRadioButton = null;
    target.mOtherRadioButton = null;
    target.mTimeRangeView = null;
    target.mPriceRangeView = null;
    target.mRadiusRangeView = null;
    target.mShowUpSwitch = null;
    target.mFloatingActionButton = null;
    target.mCancelButton = null;
    target.mNumberOfPlayersCheckBoxes = null;
    target.mNumberHolesCheckBoxes = null;
    target.mMovingCheckBoxes = null;
  }
}
