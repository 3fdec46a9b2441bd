/*
 * Presents a dialog for editing course search filters: player count, nine or eighteen holes,
 * riding or walking, price and time ranges, and sort order. Preferences and stores are injected in
 * onCreate. Views are bound and filled from the stored preferences in onStart, once the dialog is
 * shown. The sort choice is written the moment a radio button changes. The other filters are
 * written only when Save is pressed, which then clears the session filter store and posts a reset
 * event followed by a refresh event. The hole and moving checkbox handlers keep at least one box
 * of each pair checked, and both the save and restore code depend on that.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.events.CoursesRefreshEvent;
import com.ixrivik.app.data.events.CoursesResetEvent;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.ui.custom.RangeView;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.app.util.DialogStyler;
import com.ixrivik.golfcom.R;

import android.support.v7.app.AlertDialog;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class SearchSettingsFragment extends BaseDismissDialogFragment {
    @Bind({R.id.search_settings_number_players_one_checkbox, R.id.search_settings_number_players_two_checkbox,
            R.id.search_settings_number_players_three_checkbox, R.id.search_settings_number_players_four_checkbox}) List<CheckBox> mNumberPlayersCheckBoxes;
    @Bind({R.id.search_settings_nine_holes_checkbox, R.id.search_settings_eighteen_holes_checkbox}) List<CheckBox> mNumberHolesCheckboxes;
    @Bind({R.id.search_settings_riding_checkbox, R.id.search_settings_walking_checkbox}) List<CheckBox> mMovingCheckboxes;
    @Bind(R.id.search_settings_price_picker) RangeView mPriceRangeView;
    @Bind(R.id.search_settings_time_picker) RangeView mTimeRangeView;
    @Bind(R.id.search_settings_sort_radio_group) RadioGroup mSortRadioGroup;
    @Bind(R.id.search_settings_sort_dist_radio_button) RadioButton mDistanceRadioButton;
    @Bind(R.id.search_settings_sort_price_radio_button) RadioButton mPriceRadioButton;
    @Bind(R.id.search_settings_sort_az_radio_button) RadioButton mAzRadioButton;
    @Bind(R.id.search_settings_sort_rating_radio_button) RadioButton mRatingRadioButton;

    /**
     * These preferences and the two fields below are filled by the inject call in onCreate, before
     * onCreateDialog or onStart reads them.
     */
    IntegerPreference minPriceSetting;
    IntegerPreference maxPriceSetting;
    IntegerPreference minTimeSetting;
    IntegerPreference maxTimeSetting;

    StringPreference playersFilter;
    StringPreference holesFilter;
    StringPreference movingFilter;
    StringPreference sortFilter;

    SessionStore filterStore;
    AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupremeApp.from(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A saved state means the dialog is being recreated, so the screen is tracked only on the
        // first creation.
        if (savedInstanceState == null) {
            analyticsTracker.trackScreen("Sidebar_Settings_Search");
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(R.layout.fragment_search_settings)
                .setTitle(getString(R.string.fragment_search_settings_title))
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Holds one flag per players checkbox, in list order, so index 0 is one
                        // player and index 3 is four players.
                        boolean[] months = new boolean[mNumberPlayersCheckBoxes.size()];
                        for (int i = 0, numMonths = mNumberPlayersCheckBoxes.size(); i < numMonths; i++) {
                            months[i] = mNumberPlayersCheckBoxes.get(i).isChecked();
                        }
                        playersFilter.set(AppUtils.toMonthListString(months));

                        // Both boxes checked stores null, only nine stores "9", and anything else
                        // stores "18". The final branch can only mean eighteen alone because
                        // chooseNrHoles never leaves both boxes unchecked.
                        if (mNumberHolesCheckboxes.get(0).isChecked() && mNumberHolesCheckboxes.get(1).isChecked()) {
                            holesFilter.set(null);
                        } else if (mNumberHolesCheckboxes.get(0).isChecked()) {
                            holesFilter.set("9");
                        } else {
                            holesFilter.set("18");
                        }

                        // Follows the same pattern as the holes filter: both checked gives null,
                        // riding alone gives "y", walking alone gives "n".
                        if (mMovingCheckboxes.get(0).isChecked() && mMovingCheckboxes.get(1).isChecked()) {
                            movingFilter.set(null);
                        } else if (mMovingCheckboxes.get(0).isChecked()) {
                            movingFilter.set("y");
                        } else {
                            movingFilter.set("n");
                        }

                        minTimeSetting.set(mTimeRangeView.getMinValue());
                        maxTimeSetting.set(mTimeRangeView.getMaxValue());

                        minPriceSetting.set(mPriceRangeView.getMinValue());
                        maxPriceSetting.set(mPriceRangeView.getMaxValue());

                        // The session store is cleared before the events are posted, and the reset
                        // event always goes out before the refresh event.
                        filterStore.clear();

                        EventBus.getDefault().post(new CoursesResetEvent());
                        EventBus.getDefault().post(new CoursesRefreshEvent());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        DialogStyler.styleDialog(getContext(), dialog);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Binding must follow super.onStart, which shows the dialog and so attaches the layout
        // inflated by setView.
        ButterKnife.bind(this, getDialog());

        // Four flags are requested, one for each players checkbox. The loop below reads exactly
        // indexes 0 to 3.
        boolean[] playersArray = AppUtils.parseMonthMask(playersFilter.get(), 4);

        for (int i = 0; i < 4; i++) {
            mNumberPlayersCheckBoxes.get(i).setChecked(playersArray[i]);
        }

        // The listener is installed before the stored sort is restored. The setChecked call below
        // therefore fires it and writes the same value back to sortFilter.
        mSortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.search_settings_sort_dist_radio_button:
                        sortFilter.set("distance");
                        break;
                    case R.id.search_settings_sort_price_radio_button:
                        sortFilter.set("price");
                        break;
                    case R.id.search_settings_sort_az_radio_button:
                        sortFilter.set("alpha");
                        break;
                    case R.id.search_settings_sort_rating_radio_button:
                        sortFilter.set("rating");
                        break;
                }
            }
        });
        // A stored value that matches none of these cases leaves every sort button in its layout
        // state.
        switch (sortFilter.get()) {
            case "distance":
                mDistanceRadioButton.setChecked(true);
                break;
            case "price":
                mPriceRadioButton.setChecked(true);
                break;
            case "alpha":
                mAzRadioButton.setChecked(true);
                break;
            case "rating":
                mRatingRadioButton.setChecked(true);
                break;
        }

        // The checkbox listeners are already bound here, so unchecking one box may make
        // chooseNrHoles check the other. The boxes still end in the state written here. A null or
        // unknown value checks both boxes, which matches how Save stores both as null.
        if ("9".equals(holesFilter.get())) {
            mNumberHolesCheckboxes.get(0).setChecked(true);
            mNumberHolesCheckboxes.get(1).setChecked(false);
        } else if ("18".equals(holesFilter.get())) {
            mNumberHolesCheckboxes.get(0).setChecked(false);
            mNumberHolesCheckboxes.get(1).setChecked(true);
        } else {
            mNumberHolesCheckboxes.get(0).setChecked(true);
            mNumberHolesCheckboxes.get(1).setChecked(true);
        }

        // Restores the moving filter the same way the holes filter is restored: null or an unknown
        // value checks both boxes.
        if ("y".equals(movingFilter.get())) {
            mMovingCheckboxes.get(0).setChecked(true);
            mMovingCheckboxes.get(1).setChecked(false);
        } else if ("n".equals(movingFilter.get())) {
            mMovingCheckboxes.get(0).setChecked(false);
            mMovingCheckboxes.get(1).setChecked(true);
        } else {
            mMovingCheckboxes.get(0).setChecked(true);
            mMovingCheckboxes.get(1).setChecked(true);
        }

        // Set up price range selector.
        final String currency = getString(R.string.currency);
        // Keys run from 10 to 100 in steps of one. The end points use the min and max label
        // formats, and every value in between uses the plain currency format.
        HashMap<Float, String> priceMappings = new HashMap<Float, String>() {{
            put(10f, getString(R.string.filter_min_price_value, currency, 10));
            for (int i = 11; i < 100; i++) {
                put((float)i, getString(R.string.filter_currency_value, currency, i));
            }
            put(100f, getString(R.string.filter_max_price_value, currency, 100));
        }};
        mPriceRangeView.setMappings(priceMappings);
        // The saved min and max are applied after the mappings, so the range is shown with its
        // labels.
        mPriceRangeView.setRange(minPriceSetting.get(), maxPriceSetting.get());

        // Set up the time selector.
        HashMap<Float, String> timeMappings = new HashMap<Float, String>() {{
            // Min value
            put(6f, getString(R.string.filter_min_time_value, 6));

            // Before noon
            for (int i = 7; i < 12; i++) {
                // Keys 7 to 11 use the before-midday format with the hour unchanged, for example 9
                // shows 9.
                put((float)i, getString(R.string.filter_before_midday_value, i));
            }

            // Noon
            put(12f, getString(R.string.filter_after_midday_value, 12));

            // After noon
            for (int i = 13; i < 18; i++) {
                // Keys 13 to 17 are shown on a twelve-hour clock, for example key 15 gives 15 - 12
                // = 3 in the after-midday format. The 18 key below likewise passes 6.
                put((float)i, getString(R.string.filter_after_midday_value, i - 12));
            }

            // Max value
            put(18f, getString(R.string.filter_max_time_value, 6));
        }};
        mTimeRangeView.setMappings(timeMappings);
        // The time range reads the same preferences that Save writes, so the dialog reopens with
        // the last saved hours.
        mTimeRangeView.setRange(minTimeSetting.get(), maxTimeSetting.get());
    }

    @Override
    public void onStop() {
        super.onStop();
        ButterKnife.unbind(this);
    }

    /**
     * Only an uncheck can leave the pair empty, and in that case the other box is checked. For
     * example, with only nine checked, unchecking nine checks eighteen. That setChecked(true)
     * calls back in with isChecked true, which is ignored, so it cannot recurse.
     */
    @OnCheckedChanged({R.id.search_settings_nine_holes_checkbox, R.id.search_settings_eighteen_holes_checkbox})
    public void chooseNrHoles(CompoundButton view, boolean isChecked) {
        //At least one of them should be always checked
        if (!isChecked) {
            switch (view.getId()) {
                case R.id.search_settings_nine_holes_checkbox:
                    if (!mNumberHolesCheckboxes.get(1).isChecked()) {
                        mNumberHolesCheckboxes.get(1).setChecked(true);
                    }
                    break;

                case R.id.search_settings_eighteen_holes_checkbox:
                    if (!mNumberHolesCheckboxes.get(0).isChecked()) {
                        mNumberHolesCheckboxes.get(0).setChecked(true);
                    }
                    break;
            }
        }
    }

    /**
     * Works the same way as chooseNrHoles for the riding and walking pair. Index 0 is riding and
     * index 1 is walking, so unchecking riding while walking is unchecked checks walking.
     */
    @OnCheckedChanged({R.id.search_settings_riding_checkbox, R.id.search_settings_walking_checkbox})
    public void chooseMoving(CompoundButton view, boolean isChecked) {
        //At least one of them should be always checked
        if (!isChecked) {
            switch (view.getId()) {
                case R.id.search_settings_riding_checkbox:
                    if (!mMovingCheckboxes.get(1).isChecked()) {
                        mMovingCheckboxes.get(1).setChecked(true);
                    }
                    break;

                case R.id.search_settings_walking_checkbox:
                    if (!mMovingCheckboxes.get(0).isChecked()) {
                        mMovingCheckboxes.get(0).setChecked(true);
                    }
                    break;
            }
        }
    }
}
