/*
 * Shows an alert dialog that filters golf course results by players, holes, riding or walking, and
 * time, price and radius ranges. Each onStart binds the dialog's views, restores every control
 * from stored preferences and builds the label maps for the three sliders. The positive button
 * writes the controls back to those preferences and then posts a CoursesResetEvent. The
 * checked-change handlers keep at least one box checked in the holes pair and in the moving pair,
 * so a pair with both boxes checked can stand for "no preference".
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.events.CoursesResetEvent;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.FontSpans;
import com.ixrivik.app.ui.custom.RangeView;
import com.ixrivik.golfcom.R;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class FilterFragment extends BaseDismissDialogFragment {

    /**
     * Stored filter values, read in onStart and written by the positive button; nothing in this
     * class assigns them, so they must be set before onStart runs, and the component inject call
     * in onCreate is the only setup step shown.
     */
    IntegerPreference priceMin;
    IntegerPreference priceMax;
    IntegerPreference radiusMin;
    IntegerPreference radiusMax;
    IntegerPreference timeMin;
    IntegerPreference timeMax;
    StringPreference playersFilter;
    StringPreference holesFilter;
    StringPreference movingFilter;

    /**
     * Comes from the SHOW_RADIUS_FILTER argument; it stays false when there are no arguments or
     * the key is absent, which hides the radius slider.
     */
    private boolean showRadiusFilter;

    @Bind(R.id.filter_price_picker) RangeView mPriceRangeView;
    @Bind(R.id.filter_time_picker) RangeView mTimeRangeView;
    @Bind(R.id.filter_radius_picker) RangeView mRadiusRangeView;
    @Bind({R.id.filter_number_players_one_checkbox, R.id.filter_number_players_two_checkbox, R.id.filter_number_players_three_checkbox, R.id.filter_number_players_four_checkbox}) List<CheckBox> mNumberPlayersCheckBoxes;
    @Bind({R.id.filter_nine_holes_checkbox, R.id.filter_eighteen_holes_checkbox}) List<CheckBox> mNumberHolesCheckboxes;
    @Bind({R.id.filter_riding_checkbox, R.id.filter_walking_checkbox}) List<CheckBox> mMovingCheckboxes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            showRadiusFilter = getArguments().getBoolean("SHOW_RADIUS_FILTER");
        }

        // Runs in onCreate, before onStart reads the preference fields.
        SupremeApp.from(getActivity())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The layout is given only as a resource id, so its views exist only once the dialog is
        // shown; this is why binding waits for onStart.
        return new AlertDialog.Builder(getActivity())
                .setView(R.layout.fragment_filter)
                .setPositiveButton(R.string.refine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Store the players option in preferences as a string
                        boolean[] playersOption = new boolean[mNumberPlayersCheckBoxes.size()];
                        int i = 0, count = mNumberPlayersCheckBoxes.size();
                        for (; i < count; i++) {
                            playersOption[i] = mNumberPlayersCheckBoxes.get(i).isChecked();
                        }
                        playersFilter.set(AppUtils.toMonthListString(playersOption));

                        // Store the holes filter in preferences
                        if (mNumberHolesCheckboxes.get(0).isChecked() && mNumberHolesCheckboxes.get(1).isChecked()) {
                            holesFilter.set(null); // "No Preference" selected
                        }
                        else if (mNumberHolesCheckboxes.get(0).isChecked()) { // 9 holes selected
                            holesFilter.set("9");
                        }
                        else { // 18 holes selected
                            holesFilter.set("18");
                        }

                        // Store the moving (riding/walking) filter in preferences
                        if (mMovingCheckboxes.get(0).isChecked() && mMovingCheckboxes.get(1).isChecked()) {
                            movingFilter.set(null); // "No Preference" selected
                        }
                        else if (mMovingCheckboxes.get(0).isChecked()) { // riding selected
                            movingFilter.set("y");
                        }
                        else { // walking selected
                            movingFilter.set("n");
                        }

                        // Store the including (time/price/radius) range filters in preferences
                        timeMin.set(mTimeRangeView.getMinValue());
                        timeMax.set(mTimeRangeView.getMaxValue());
                        priceMin.set(mPriceRangeView.getMinValue());
                        priceMax.set(mPriceRangeView.getMaxValue());
                        radiusMin.set(mRadiusRangeView.getMinValue());
                        radiusMax.set(mRadiusRangeView.getMaxValue());

                        // Notify subscribers that the filters changed
                        EventBus.getDefault().post(new CoursesResetEvent());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // super.onStart shows the dialog, which inflates the layout and creates its buttons; both
        // the binding and getButton need that and would find nothing if run before it.
        ButterKnife.bind(this, getDialog());

        // Find and set color of buttons
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text));
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(FontSpans.kommissarBoldTypeface(getActivity()));

        // GONE rather than INVISIBLE, so the hidden slider takes no space.
        if (showRadiusFilter) {
            mRadiusRangeView.setVisibility(View.VISIBLE);
        } else {
            mRadiusRangeView.setVisibility(View.GONE);
        }

        // Populate checkboxes with stored preferences
        boolean[] playersFilterValue = AppUtils.parseMonthMask(playersFilter.get(), 4);
        for (int i = 0; i < 4; i++) {
            mNumberPlayersCheckBoxes.get(i).setChecked(playersFilterValue[i]);
        }

        // Any value other than "9" or "18", including the null saved for no preference, checks
        // both boxes. Setting the boxes here fires chooseNrHoles, but each branch still ends in
        // its intended state because any box that the handler rechecks is one this branch also
        // sets to true.
        if ("9".equals(holesFilter.get())) {
            mNumberHolesCheckboxes.get(0).setChecked(true); // 9 holes selected
            mNumberHolesCheckboxes.get(1).setChecked(false);
        }
        else if ("18".equals(holesFilter.get())) {
            mNumberHolesCheckboxes.get(0).setChecked(false);
            mNumberHolesCheckboxes.get(1).setChecked(true); // 18 holes selected
        }
        else { // Any - no filter set
            mNumberHolesCheckboxes.get(0).setChecked(true);
            mNumberHolesCheckboxes.get(1).setChecked(true);
        }

        // Same scheme as the holes pair: "y" means riding only, "n" means walking only, and
        // anything else checks both.
        if ("y".equals(movingFilter.get())) {
            mMovingCheckboxes.get(0).setChecked(true); // riding selected
            mMovingCheckboxes.get(1).setChecked(false);
        }
        else if ("n".equals(movingFilter.get())) {
            mMovingCheckboxes.get(0).setChecked(false);
            mMovingCheckboxes.get(1).setChecked(true); // walking selected
        }
        else { // Any - no filter set
            mMovingCheckboxes.get(0).setChecked(true);
            mMovingCheckboxes.get(1).setChecked(true);
        }


        // Set value mappings for filter slider range
        final String currency = getString(R.string.currency);
        // Price keys run from 10 to 100: 10 and 100 get the min and max labels, and the loop fills
        // 11 to 99, so 50f maps to the currency label for 50.
        HashMap<Float, String> priceMappings = new HashMap<Float, String>() {{
            put(10f, getString(R.string.filter_min_price_value, currency, 10));
            put(100f, getString(R.string.filter_max_price_value, currency, 100));
        }};
        for (int i = 11; i < 100; i++) {
            priceMappings.put((float)i, getString(R.string.filter_currency_value, currency, i));
        }

        // create the slider mappings for the time range
        HashMap<Float, String> timeMappings = new HashMap<Float, String>() {{
            put(6f, getString(R.string.filter_before_midday_value, 6));
            put(18f, getString(R.string.filter_after_midday_value, 18));
        }};
        // am 6 .. 11
        for (int i = 6; i < 12; i++) {
            timeMappings.put((float)i, getString(R.string.filter_before_midday_value, i));
        }

        timeMappings.put(12f, getString(R.string.filter_after_midday_value, 12));

        // pm 1 .. 6
        for (int i = 13; i < 19; i++) {
            timeMappings.put((float)i, getString(R.string.filter_after_midday_value, i - 12));
        }

        final String radiusUnit = getString(R.string.search_filters_picker_radius_unit);
        // Radius keys run from 10 to 150: 10 and 150 keep the min and max labels with the unit,
        // and 11 to 149 use the plain radius label.
        HashMap<Float, String> radiusMappings = new HashMap<Float, String>() {{
            put(10f, getString(R.string.filter_min_radius_value, 10, radiusUnit));
            put(150f, getString(R.string.filter_max_radius_value, 150, radiusUnit));
        }};
        for (int i = 11; i < 150; i++) {
            radiusMappings.put((float)i, getString(R.string.filter_radius_value, i, radiusUnit));
        }

        // Set up the ranges
        mPriceRangeView.setMappings(priceMappings);
        mPriceRangeView.setRange(priceMin.get(), priceMax.get());

        mTimeRangeView.setMappings(timeMappings);
        mTimeRangeView.setRange(timeMin.get(), timeMax.get());

        mRadiusRangeView.setMappings(radiusMappings);
        mRadiusRangeView.setRange(radiusMin.get(), radiusMax.get());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the view fields, while the preferences and showRadiusFilter remain; the next
        // onStart rebinds and reloads every control from preferences, so any edits that were not
        // saved are dropped.
        ButterKnife.unbind(this);
    }

    /**
     * When a box is unchecked and the other box is also unchecked, the other one is checked again.
     * For example, with only nine checked, unchecking nine checks eighteen. Checking a box never
     * changes the other.
     */
    @OnCheckedChanged({R.id.filter_nine_holes_checkbox, R.id.filter_eighteen_holes_checkbox})
    public void chooseNrHoles(CompoundButton button, boolean isChecked) {

        if (!isChecked) {
            switch (button.getId()) {
                case R.id.filter_nine_holes_checkbox:
                    if (!mNumberHolesCheckboxes.get(1).isChecked()) {
                        mNumberHolesCheckboxes.get(1).setChecked(true); // Select 18 holes when 9 holes is unchecked
                    }
                    break;
                case R.id.filter_eighteen_holes_checkbox:
                    if (!mNumberHolesCheckboxes.get(0).isChecked()) {
                        mNumberHolesCheckboxes.get(0).setChecked(true); // Select 9 holes when 18 holes is unchecked
                    }
                    break;
            }
        }
    }

    /**
     * Same rule for riding and walking: unchecking one while the other is unchecked rechecks the
     * other, so the pair never ends with both boxes unchecked.
     */
    @OnCheckedChanged({R.id.filter_riding_checkbox, R.id.filter_walking_checkbox})
    public void chooseMoving(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            switch (button.getId()) {
                case R.id.filter_riding_checkbox:
                    if (!mMovingCheckboxes.get(1).isChecked()) {
                        mMovingCheckboxes.get(1).setChecked(true);
                    }
                    break;
                case R.id.filter_walking_checkbox:
                    if (!mMovingCheckboxes.get(0).isChecked()) {
                        mMovingCheckboxes.get(0).setChecked(true);
                    }
                    break;
            }
        }
    }
}
