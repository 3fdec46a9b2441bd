/*
 * Shows the course search filter screen: a query field with live suggestions, filters for date,
 * players, holes, riding or walking, time, price and radius, and a map centred on the device
 * location. onCreate either builds this UI or forwards straight to CoursesActivity. Filter values
 * flow from the session store and preferences into the views in onResume through loadFilters, and
 * back out through saveFilters just before search starts the next activity. Typed text leaves
 * through searchQueryChanges for the SearchPresenter, suggestion lists arrive in showCourses, and
 * a tap on a suggestion arrives as an EventBus event while the activity is started.
 */
package com.ixrivik.app.ui.activities;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.rates.AutoCompleteModel;
import com.ixrivik.app.data.events.SuggestionClickEvent;
import com.ixrivik.app.data.models.SearchModel;
import com.ixrivik.app.mvp.presenters.SearchPresenter;
import com.ixrivik.app.ui.views.CourseSearchView;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.ui.adapters.SearchSuggestionAdapter;
import com.ixrivik.app.ui.custom.ClickableDrawablesEditText;
import com.ixrivik.app.ui.custom.RangeView;
import com.ixrivik.app.ui.fragments.DatePickerFragment;
import com.ixrivik.app.util.ActivityHelper;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class HomeActivity extends ContextWrappingActivity implements GoogleMap.OnMyLocationChangeListener, OnMapReadyCallback, CourseSearchView {

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Holds the date, player, hole, moving, price and time filters. The radius bounds live in the
     * two integer preferences below instead.
     */
    @Inject
    SessionStore searchFilterStore;

    @Inject
    IntegerPreference radiusMinPreference;

    @Inject
    IntegerPreference radiusMaxPreference;

    /**
     * onCreate reads this to decide whether the filter screen is shown at all. The switch writes
     * it back through showOnStartupToggle.
     */
    @Inject
    BooleanPreference showOnStartupPreference;

    @Inject
    AnalyticsTracker analytics;

    @Bind(R.id.search_filters_query_edit_text)
    ClickableDrawablesEditText mQueryEditText;
    @Bind(R.id.search_filters_suggestions_list_layout)
    LinearLayout mSearchFiltersListLayout;
    @Bind(R.id.search_filters_suggestions_outer_overlay)
    View mSuggestionOuterOverlay;

    @Bind(R.id.search_filters_cancel_button)
    View mCancelButton;

    /**
     * These lists are read by index: 0 is nine holes and 1 is eighteen. In the next list, 0 is
     * riding and 1 is walking.
     */
    @Bind({R.id.search_filters_nine_holes_checkbox, R.id.search_filters_eighteen_holes_checkbox})
    List<CheckBox> mNumberHolesCheckBoxes;

    @Bind({R.id.search_filters_riding_checkbox, R.id.search_filters_walking_checkbox})
    List<CheckBox> mMovingCheckBoxes;

    @Bind({R.id.search_filters_number_players_one_checkbox,
            R.id.search_filters_number_players_two_checkbox,
            R.id.search_filters_number_players_three_checkbox,
            R.id.search_filters_number_players_four_checkbox})
    List<CheckBox> mNumberOfPlayersCheckBoxes;

    @Bind(R.id.search_filters_calendar_radio_group)
    RadioGroup mCalendarRadioGroup;

    @Bind(R.id.search_filters_today_radio_button)
    RadioButton mTodayRadioButton;

    @Bind(R.id.search_filters_tommorow_radio_button)
    RadioButton mTomorrowRadioButton;

    @Bind(R.id.search_filters_other_radio_button)
    RadioButton mOtherRadioButton;

    @Bind(R.id.search_filters_time_picker)
    RangeView mTimeRangeView;

    @Bind(R.id.search_filters_price_picker)
    RangeView mPriceRangeView;

    @Bind(R.id.search_filters_radius_picker)
    RangeView mRadiusRangeView;

    @Bind(R.id.search_filters_show_at_startup_switch)
    CompoundButton mShowUpSwitch;

    @Bind(R.id.search_filters_fab)
    FloatingActionButton mFloatingActionButton;

    @Bind(R.id.search_filters_map_overlay)
    View mSearchFiltersMapOverlay;

    /**
     * Views built for earlier suggestion rows, kept by position so showCourses can hand them back
     * to the adapter for reuse.
     */
    private List<View> suggestionViews;
    private SearchSuggestionAdapter suggestionAdapter;
    /**
     * Debounced query text of at least three characters, shared so that several subscribers see
     * one stream.
     */
    private Observable<String> queryObservable;


    private DatePickerFragment datePickerFragment;
    /**
     * Created only when the filter UI is built. It stays null on the redirect path, which
     * onDestroy checks.
     */
    private SearchPresenter locationTracker;

    private GoogleMap map;
    /**
     * The last fix reported by the map's my-location layer, null until the first callback.
     */
    private Location location;
    /**
     * The suggestion or place the next search targets. Null means search falls back to the device
     * location, or to no location.
     */
    protected SearchModel selectedSearch;

    /**
     * Epoch millis of the chosen play date, read from the store in onResume and written back by
     * saveFilters.
     */
    protected long selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launched again from the launcher while a task already exists: just close this instance.
        if (!isTaskRoot() && Intent.ACTION_MAIN.equals(getIntent().getAction()) && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            finish();
            return;
        }

        // Injection must run before any @Inject field is read, starting with
        // showOnStartupPreference just below.
        SupremeApp.from(this).getAppComponent().inject(this);

        // The filter screen is built when the startup preference is on or when the intent carries
        // extra_from_courses as true. Otherwise the else branch opens CoursesActivity and finishes
        // this activity.
        if (showOnStartupPreference.get() ||
                (getIntent().getExtras() != null && getIntent().getBooleanExtra("extra_from_courses", false))) {
            setContentView(R.layout.activity_search_filters);

            // Binding comes after setContentView because the views are looked up in the layout
            // just set.
            ButterKnife.bind(this);

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.search_filters_map);
            mapFragment.getMapAsync(this);

            if (mapFragment.getView() != null) {
                mapFragment.getView().setClickable(false);
            }

            // A search model passed in by the caller is preselected and shown as the query text.
            if (getIntent().getParcelableExtra("extra_selected_search_model") != null) {
                selectedSearch = getIntent().getParcelableExtra("extra_selected_search_model");
                mQueryEditText.setText(selectedSearch.label);
            }

            // The switch is set to the stored value, so showOnStartupToggle has nothing to write.
            mShowUpSwitch.setChecked(showOnStartupPreference.get());

            mQueryEditText.setDrawableClickListener(new ClickableDrawablesEditText.DrawableClickListener() {
                @Override
                public void onDrawableClick(Side side) {
                    // Drawable taps count only while the field is focused. When unfocused, the
                    // icons are the search and GPS indicators set in onSearchQueryFocusChanged.
                    if (mQueryEditText.isFocused()) {
                        switch (side) {
                            // While focused, the left icon is the back arrow: it empties the
                            // field, hides the suggestions and forgets the selection.
                            case LEFT:
                                mQueryEditText.setText("");
                                HomeActivity.this.clearSearch();
                                selectedSearch = null;
                                break;
                            case RIGHT:
                                HomeActivity.this.startVoiceSearch();
                                break;
                        }
                    }
                }
            });

            suggestionAdapter = new SearchSuggestionAdapter(HomeActivity.this);
            suggestionViews = new ArrayList<>();

            // Example: typing "g", "go", "gol", "golf" quickly drops the first two through the
            // length filter, and if "golf" follows "gol" within 400 ms, debounce emits only
            // "golf".
            queryObservable = RxTextView.textChanges(mQueryEditText)
                    .filter(new Func1<CharSequence, Boolean>() {
                        @Override
                        public Boolean call(CharSequence charSequence) {
                            return charSequence.length() >= 3;
                        }
                    })
                    .map(new Func1<CharSequence, String>() {
                        @Override
                        public String call(CharSequence charSequence) {
                            return charSequence.toString();
                        }
                    })
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .share();

            // The presenter is created with this activity and the application context. showLoading
            // is its first call.
            locationTracker = new SearchPresenter(HomeActivity.this, getApplicationContext());

            locationTracker.showLoading();

            GoogleApiAvailability googleApis = GoogleApiAvailability.getInstance();
            int resultCode = googleApis.isGooglePlayServicesAvailable(HomeActivity.this);

            // Only errors the user can resolve get a dialog, and 1338 is passed as its request
            // code.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                googleApis.showErrorDialogFragment(HomeActivity.this, resultCode, 1338);
            }

            final String currency = getString(R.string.currency);

            // The keys are slider positions stored as floats. 10 and 100 get the min and max
            // labels, and each integer between them gets a plain currency label, so 42 uses
            // filter_currency_value with 42.
            HashMap<Float, String> mappings = new HashMap<Float, String>() {{
                put((float) 10, getString(R.string.filter_min_price_value, currency, 10));
                put((float) 100, getString(R.string.filter_max_price_value, currency, 100));
            }};


            for (int i = 11; i < 100; i++) {
                mappings.put((float) i, getString(R.string.filter_currency_value, currency, i));
            }

            final String radiusUnit = getString(R.string.search_filters_picker_radius_unit);
            HashMap<Float, String> mappingsRadius = new HashMap<Float, String>() {{
                put((float) 10, getString(R.string.filter_min_radius_value, 10, radiusUnit));
                put((float) 150, getString(R.string.filter_max_radius_value, 150, radiusUnit));
            }};


            // Radius labels follow the same scheme: 10 and 150 are the bounds, and 11 to 149 get
            // plain labels with the unit.
            for (int i = 11; i < 150; i++) {
                mappingsRadius.put((float) i, getString(R.string.filter_radius_value, i, radiusUnit));
            }

            // Time positions are hours 6 to 18. Hours 7 to 11 use the before-midday label with the
            // hour itself, 12 uses the after-midday label with 12, and 13 to 17 use the
            // after-midday label with the hour minus 12, so 15 shows as 3.
            HashMap<Float, String> timeMappings = new HashMap<Float, String>() {{
                put((float) 6, getString(R.string.filter_min_time_value, 6));
                put((float) 18, getString(R.string.filter_max_time_value, 6));
            }};


            for (int i = 7; i < 12; i++) {
                timeMappings.put((float) i, getString(R.string.filter_before_midday_value, i));
            }

            timeMappings.put((float) 12, getString(R.string.filter_after_midday_value, 12));

            for (int i = 13; i < 18; i++) {
                timeMappings.put((float) i, getString(R.string.filter_after_midday_value, i - 12));
            }

            mTimeRangeView.setMappings(timeMappings);
            mPriceRangeView.setMappings(mappings);
            mRadiusRangeView.setMappings(mappingsRadius);

            // As the task root there is nothing to cancel back to, so the cancel button is hidden.
            // As a popup over another activity, the cancel button stays and the screen is tracked
            // only on first creation, not after recreation from saved state.
            if (isTaskRoot()) {
                mCancelButton.setVisibility(View.GONE);
                analytics.trackScreen("Search_Filters_Home");
            } else {
                if (savedInstanceState == null) {
                    analytics.trackScreen("Search_Filters_Popup");
                }
            }

        } else {
            startActivity(new Intent(HomeActivity.this, CoursesActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration is paired with onStop, so suggestion click events are delivered only while
        // the activity is started.
        EventBus.getDefault().register(this);
    }

    /**
     * Copies the current state of the controls into the store and preferences. search calls this
     * right before starting the next activity.
     */
    private void saveFilters() {
        searchFilterStore.setSelectedDate(selectedDate);

        boolean[] numbers = new boolean[mNumberOfPlayersCheckBoxes.size()];

        for (int i = 0, size = mNumberOfPlayersCheckBoxes.size(); i < size; i++) {
            numbers[i] = mNumberOfPlayersCheckBoxes.get(i).isChecked();
        }

        // The four player flags are encoded together by toMonthListString. loadFilters decodes
        // them with parseMonthMask for four entries.
        searchFilterStore.setNumberOfPlayers(AppUtils.toMonthListString(numbers));

        // Both hole boxes checked means no hole filter, stored as null. Otherwise nine alone
        // stores "9" and every other case stores "18". chooseNrHoles keeps at least one box
        // checked.
        if (!mNumberHolesCheckBoxes.get(0).isChecked() || !mNumberHolesCheckBoxes.get(1).isChecked()) {
            if (mNumberHolesCheckBoxes.get(0).isChecked()) {
                searchFilterStore.setHoles("9");
            } else {
                searchFilterStore.setHoles("18");
            }
        } else {
            searchFilterStore.setHoles(null);
        }

        // Moving uses the same scheme: both checked stores null, riding alone stores "y", and
        // walking alone stores "n".
        if (!mMovingCheckBoxes.get(0).isChecked() || !mMovingCheckBoxes.get(1).isChecked()) {
            if (mMovingCheckBoxes.get(0).isChecked()) {
                searchFilterStore.setMoving("y");
            } else {
                searchFilterStore.setMoving("n");
            }
        } else {
            searchFilterStore.setMoving(null);
        }

        // Radius goes to its own integer preferences rather than to the session store.
        radiusMinPreference.set(mRadiusRangeView.getMinValue());
        radiusMaxPreference.set(mRadiusRangeView.getMaxValue());
        searchFilterStore.setMinPrice(mPriceRangeView.getMinValue());
        searchFilterStore.setMaxPrice(mPriceRangeView.getMaxValue());
        searchFilterStore.setMinTime(mTimeRangeView.getMinValue());
        searchFilterStore.setMaxTime(mTimeRangeView.getMaxValue());
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // selectedDate is reloaded before loadFilters so that updateDateRadio, called inside it,
        // checks the matching radio.
        selectedDate = searchFilterStore.getSelectedDate();

        loadFilters();
    }

    private void loadFilters() {
        searchFilterStore.refresh();

        // If this changes the checked radio to Today or Tomorrow, chooseDate runs and replaces
        // selectedDate with now or now plus one day.
        updateDateRadio();

        boolean[] numbersPlayers = AppUtils.parseMonthMask(searchFilterStore.getNumberOfPlayers(), 4);
        for (int i = 0; i < 4; i++) {
            mNumberOfPlayersCheckBoxes.get(i).setChecked(numbersPlayers[i]);
        }

        // This mirrors saveFilters: "9" checks only nine, "18" checks only eighteen, and null or
        // any other value checks both.
        if ("9".equals(searchFilterStore.getHoles())) {
            mNumberHolesCheckBoxes.get(0).setChecked(true);
            mNumberHolesCheckBoxes.get(1).setChecked(false);
        } else if ("18".equals(searchFilterStore.getHoles())) {
            mNumberHolesCheckBoxes.get(0).setChecked(false);
            mNumberHolesCheckBoxes.get(1).setChecked(true);
        } else {
            mNumberHolesCheckBoxes.get(0).setChecked(true);
            mNumberHolesCheckBoxes.get(1).setChecked(true);
        }

        if ("y".equals(searchFilterStore.getMoving())) {
            mMovingCheckBoxes.get(0).setChecked(true);
            mMovingCheckBoxes.get(1).setChecked(false);
        } else if ("n".equals(searchFilterStore.getMoving())) {
            mMovingCheckBoxes.get(0).setChecked(false);
            mMovingCheckBoxes.get(1).setChecked(true);
        } else {
            mMovingCheckBoxes.get(0).setChecked(true);
            mMovingCheckBoxes.get(1).setChecked(true);
        }

        mPriceRangeView.setRange(searchFilterStore.getMinPrice(), searchFilterStore.getMaxPrice());
        mTimeRangeView.setRange(searchFilterStore.getMinTime(), searchFilterStore.getMaxTime());
        mRadiusRangeView.setRange(radiusMinPreference.get(), radiusMaxPreference.get());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the selection is saved. The filter controls are reloaded from the store in
        // onResume.
        outState.putParcelable("selected_search_model", selectedSearch);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so a restored value overrides any model taken from the intent
        // extra.
        selectedSearch = savedInstanceState.getParcelable("selected_search_model");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when onCreate took the redirect path or the early finish path.
        if (locationTracker != null) {
            locationTracker.detach();
            locationTracker.destroy();
        }

        // map stays null if the map never became ready.
        if (map != null) {
            map.setMyLocationEnabled(false);
            map.setOnMyLocationChangeListener(null);
        }
    }

    @Override
    public void onBackPressed() {
        // While the query field has focus, back dismisses the suggestions and keyboard instead of
        // leaving the screen.
        if (mQueryEditText.isFocused()) {
            clearSearch();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.search_filters_suggestions_outer_overlay)
    void suggestionsOuterOverlayClicked() {
        clearSearch();
    }

    @OnFocusChange(R.id.search_filters_query_edit_text)
    void onSearchQueryFocusChanged(boolean focused) {
        // When focused, the back arrow goes on the left and the microphone on the right, matching
        // the drawable click handling in onCreate, and the FAB drops its elevation.
        if (focused) {
            mQueryEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_back_grey_600_24dp, 0, R.drawable.ic_keyboard_voice_grey_600_24dp, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFloatingActionButton.setElevation(0);
            }
        } else {
            // When unfocused, the field shows a search icon plus a GPS icon that reflects whether
            // a fix exists. The elevation is 4dp converted to pixels, for example 12 px at density
            // 3.0, and then the suggestions are cleared.
            mQueryEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_grey_600_24dp, 0,
                    location == null ? R.drawable.ic_gps_not_fixed_grey_600_24dp : R.drawable.ic_gps_fixed_24dp, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFloatingActionButton.setElevation(4 * getResources().getDisplayMetrics().density);
            }

            clearSearch();
        }
    }

    @OnClick(R.id.search_filters_cancel_button)
    void cancel() {
        finish();
    }

    @OnClick({R.id.search_filters_fab,
            R.id.search_filters_search_button})
    void search() {

        Intent intent;

        // There are four destinations. A suggestion that is neither a city nor a zip code opens
        // TeeTimesActivity for its id. A city or zip code opens CoursesActivity with its name,
        // slug and coordinates. With no selection, the device position is sent when known.
        // Otherwise CoursesActivity opens with no location.
        if (selectedSearch != null && !selectedSearch.isCity() && !selectedSearch.isZipcode()) {
            intent = TeeTimesActivity.createIntent(HomeActivity.this, selectedSearch.id, selectedSearch.label, selectedSearch.slug);

            intent.putExtra("extra_selected_search_model", selectedSearch);
        } else if (selectedSearch != null) {
            intent = new Intent(HomeActivity.this, CoursesActivity.class);

            intent.putExtra("EXTRA_CITY_NAME", selectedSearch.label);
            intent.putExtra("EXTRA_SLUG", selectedSearch.slug);
            intent.putExtra("EXTRA_LAT", selectedSearch.latitude);
            intent.putExtra("EXTRA_LNG", selectedSearch.longitude);
            intent.putExtra("extra_selected_search_model", selectedSearch);
        } else if (location != null) {
            intent = new Intent(HomeActivity.this, CoursesActivity.class);

            intent.putExtra("EXTRA_LAT", location.getLatitude());
            intent.putExtra("EXTRA_LNG", location.getLongitude());
        } else {
            intent = new Intent(HomeActivity.this, CoursesActivity.class);
        }

        // Filters are stored before startActivity, while the views still hold the user's choices.
        saveFilters();

        // CLEAR_TOP reuses an existing instance of the target in the task and removes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnCheckedChanged({R.id.search_filters_nine_holes_checkbox, R.id.search_filters_eighteen_holes_checkbox})
    public void chooseNrHoles(CompoundButton buttonView, boolean isChecked) {
        // Keeps at least one hole option checked: unchecking nine while eighteen is off re-checks
        // eighteen, and the reverse. That setChecked(true) calls this method again with isChecked
        // true, which does nothing.
        if (!isChecked) {
            switch (buttonView.getId()) {
                case R.id.search_filters_nine_holes_checkbox:
                    if (!mNumberHolesCheckBoxes.get(1).isChecked()) {
                        mNumberHolesCheckBoxes.get(1).setChecked(true);
                    }
                    break;
                case R.id.search_filters_eighteen_holes_checkbox:
                    if (!mNumberHolesCheckBoxes.get(0).isChecked()) {
                        mNumberHolesCheckBoxes.get(0).setChecked(true);
                    }
                    break;
            }
        }
    }

    @OnCheckedChanged({R.id.search_filters_riding_checkbox, R.id.search_filters_walking_checkbox})
    public void chooseMoving(CompoundButton buttonView, boolean isChecked) {
        // Riding and walking follow the same rule, so at least one of them always stays checked.
        if (!isChecked) {
            switch (buttonView.getId()) {
                case R.id.search_filters_riding_checkbox:
                    if (!mMovingCheckBoxes.get(1).isChecked()) {
                        mMovingCheckBoxes.get(1).setChecked(true);
                    }
                    break;
                case R.id.search_filters_walking_checkbox:
                    if (!mMovingCheckBoxes.get(0).isChecked()) {
                        mMovingCheckBoxes.get(0).setChecked(true);
                    }
                    break;
            }
        }
    }

    @OnCheckedChanged({R.id.search_filters_today_radio_button, R.id.search_filters_tommorow_radio_button})
    public void chooseDate(CompoundButton buttonView, boolean isChecked) {
        // Only the newly checked button acts, and the one being unchecked is ignored. Today stores
        // the current time, Tomorrow stores the current time plus 86 400 000 ms, and the Other
        // label returns to its default text.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.search_filters_today_radio_button:
                    selectedDate = System.currentTimeMillis();
                    break;
                case R.id.search_filters_tommorow_radio_button:
                    selectedDate = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
                    break;
            }

            mOtherRadioButton.setText(R.string.search_filters_calendar_other);
        }
    }

    @OnClick(R.id.search_filters_other_radio_button)
    void pickOtherDate() {
        // A fresh fragment is made on each tap so that it opens on the current selectedDate.
        prepareDatePicker();
        datePickerFragment.show(getSupportFragmentManager(), "searchFiltersPickDate");
    }

    @OnCheckedChanged(R.id.search_filters_show_at_startup_switch)
    void showOnStartupToggle(boolean checked) {
        // The preference is written only when the value actually changes.
        if (checked != showOnStartupPreference.get()) {
            showOnStartupPreference.set(checked);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // The listener is set before the layer is enabled, and updateLocationUi then applies any
        // fix already received.
        map.setOnMyLocationChangeListener(this);
        map.setMyLocationEnabled(true);

        updateLocationUi();
    }

    private void updateLocationUi() {
        // Without both a fix and a map, the overlay stays visible and the hint asks for a city,
        // course or zip code.
        if (location != null && map != null) {
            // Center slightly north of the current position.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    location.getLatitude() + 0.001f, location.getLongitude()), 15));

            mSearchFiltersMapOverlay.setVisibility(View.GONE);
            mQueryEditText.setHint(R.string.search_filters_hint_current_location);
        } else {
            mSearchFiltersMapOverlay.setVisibility(View.VISIBLE);
            mQueryEditText.setHint(R.string.search_filters_hint_by_city_course_or_zip);
        }

        // Re-applies the icons for the current focus state so the GPS icon follows the new fix.
        // When the field is unfocused, this also runs clearSearch.
        onSearchQueryFocusChanged(mQueryEditText.isFocused());
    }

    @Override
    public void onMyLocationChange(Location location) {
        this.location = location;
        updateLocationUi();
    }

    private void prepareDatePicker() {
        // Removing the listeners from the previous fragment stops an older dialog from changing
        // selectedDate or the radios.
        if (datePickerFragment != null) {
            datePickerFragment.setOnDateSetListener(null);
            datePickerFragment.setOnCancelListener(null);
        }

        datePickerFragment = DatePickerFragment.newInstance(selectedDate);

        datePickerFragment.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month is zero-based, as DatePickerDialog reports it, and the result is local
                // midnight of that day.
                Calendar selected = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                selectedDate = selected.getTimeInMillis();
                updateDateRadio();
            }
        });

        datePickerFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancel re-checks the radio that matches the unchanged selectedDate, because
                // tapping Other had already checked Other.
                updateDateRadio();
            }
        });
    }


    /**
     * Compares selectedDate with today, then with the same moment one day later. A match checks
     * Today or Tomorrow; otherwise Other is checked and its label shows the date, so a date three
     * days out shows its month and day.
     */
    protected void updateDateRadio() {
        Calendar selectedDay = new GregorianCalendar();
        selectedDay.setTimeInMillis(selectedDate);

        Calendar today = Calendar.getInstance();

        if (AppUtils.isSameDay(today, selectedDay)) {
            mOtherRadioButton.setText(R.string.search_filters_calendar_other);
            mTodayRadioButton.setChecked(true);
        } else {
            today.setTimeInMillis(today.getTimeInMillis() + TimeUnit.DAYS.toMillis(1));

            if (AppUtils.isSameDay(today, selectedDay)) {
                mOtherRadioButton.setText(R.string.search_filters_calendar_other);
                mTomorrowRadioButton.setChecked(true);
            } else {
                mOtherRadioButton.setChecked(true);
                mOtherRadioButton.setText(AppUtils.formatMonthDay(selectedDay.getTime()));
                datePickerFragment = null;
            }
        }
    }


    /**
     * When no app handles speech recognition, ActivityNotFoundException is caught and a toast is
     * shown instead.
     */
    protected void startVoiceSearch() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            // 1337 is the request code that onActivityResult matches.
            startActivityForResult(intent, 1337);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(HomeActivity.this, getString(R.string.speech_recognizer_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1337 && resultCode == RESULT_OK) {
            // The first recognition result becomes the query. Setting the text feeds the
            // suggestion stream, and the cursor is moved to the end.
            List<String> voiceResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            String query = voiceResults.get(0);

            mQueryEditText.setText(query);

            mQueryEditText.setSelection(query.length(), query.length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Observable<String> searchQueryChanges() {
        return queryObservable;
    }

    @Override
    public Double getLatitude() {
        // Returns a boxed null when there is no fix.
        return location != null ? location.getLatitude() : null;
    }

    @Override
    public Double getLongitude() {
        return location != null ? location.getLongitude() : null;
    }

    @Override
    public boolean isLocationEnabled() {
        // Reports whether the query field has focus, not any device location setting.
        return mQueryEditText.isFocused();
    }

    @Override
    public void showCourses(List<AutoCompleteModel> suggestions) {
        // Existing rows are removed first. For a null list nothing else happens, so the list stays
        // empty and the overlay is left as it was.
        mSearchFiltersListLayout.removeAllViews();

        if (suggestions != null) {
            suggestionAdapter.clear();
            suggestionAdapter.addAll(suggestions);
            suggestionAdapter.setQuery(locationTracker.getQuery());

            int count = suggestionAdapter.getCount();

            // Row i reuses the cached view at i when there is one, and that cache entry is
            // replaced by the returned view. The cache only grows: after 5 rows and then 3,
            // entries 3 and 4 are kept for later reuse.
            for (int i = 0; i < count; i++) {
                View previousView = i < suggestionViews.size() ? suggestionViews.get(i) : null;

                View view = suggestionAdapter.getView(i, previousView, mSearchFiltersListLayout);

                mSearchFiltersListLayout.addView(view);

                if (i < suggestionViews.size()) {
                    suggestionViews.remove(i);
                }

                suggestionViews.add(i, view);

            }

            // The top suggestion becomes the selection, so a search started without tapping a row
            // uses it. An empty list clears the selection, but the overlay still shows.
            if (suggestions.size() > 0) {
                selectedSearch = SearchModel.from(suggestions.get(0));
            } else {
                selectedSearch = null;
            }

            mSuggestionOuterOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread, and the position indexes the adapter as filled in
     * showCourses. The search runs straight after clearSearch, with the tapped item as
     * selectedSearch.
     */
    public void onEventMainThread(SuggestionClickEvent event) {
        selectedSearch = SearchModel.from(suggestionAdapter.getItem(event.getPosition()));
        mQueryEditText.setText(selectedSearch.label);

        clearSearch();
        search();

    }

    /**
     * Hides the keyboard and suggestions and drops focus. Clearing focus triggers
     * onSearchQueryFocusChanged(false), which calls this method once more.
     */
    protected void clearSearch() {
        ActivityHelper.hideKeyboard(HomeActivity.this);
        mSearchFiltersListLayout.removeAllViews();
        suggestionAdapter.clear();
        mQueryEditText.clearFocus();
        mSuggestionOuterOverlay.setVisibility(View.GONE);
    }
}
