/*
 * Shows courses near one fixed point, paged by day. onCreate fixes latitude and longitude from the
 * EXTRA_LAT and EXTRA_LNG extras, or else from the last known fix, and only then builds the pager,
 * whose adapter gets that point. The menu toggles two injected boolean preferences and posts
 * FilterChangedEvent. A CourseInfoEvent retitles the screen with the result's city.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.events.CourseInfoEvent;
import com.ixrivik.app.data.events.FilterChangedEvent;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.ui.adapters.CoursesPagerAdapter;
import com.ixrivik.app.ui.fragments.FilterFragment;
import com.ixrivik.golfcom.R;

import de.greenrobot.event.EventBus;

/**
 * Day-paged courses with tee times near a place: a chosen city or zip, the coordinates given, or
 * else the device's last known location. Without any, the search screen is opened instead.
 */
public class CoursesActivity extends DaysPagerActivity {

    StringPreference sortPreferences;
    /**
     * Filled by the inject call in onCreate; onCreateOptionsMenu reads both booleans, so injection
     * must happen before the menu is built.
     */
    BooleanPreference teeTimesPreference;
    BooleanPreference dailyDealsPreference;

    /**
     * Set once in onCreate, before the pager is built; both stay null on the path that finishes
     * early.
     */
    private Double latitude;
    private Double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SupremeApp.from(this).getAppComponent().inject(this);

        Bundle extras = getIntent().getExtras();
        // Both keys are needed; with only one of them the last known location is used instead.
        if (extras != null && extras.containsKey("EXTRA_LAT") && extras.containsKey("EXTRA_LNG")) {
            latitude = extras.getDouble("EXTRA_LAT");
            longitude = extras.getDouble("EXTRA_LNG");
        } else {
            Location location = lastKnownLocation();
            if (location == null) {
                // HomeActivity is opened with extra_from_courses set to true, and this activity
                // finishes.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("extra_from_courses", true);
                startActivity(intent);
                finish();
                // Returning here skips setupViewPager, which would otherwise hand null coordinates
                // to the adapter.
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // A city or zip search is titled with its label until the results name the city.
        if (extras != null && extras.getString("EXTRA_CITY_NAME") != null) {
            setTitle(extras.getString("EXTRA_CITY_NAME"));
        }

        // Must come after the coordinate lookup, because setupViewPager passes latitude and
        // longitude to the adapter.
        setupViewPager(mViewPager);
        setupTabs();
    }

    /**
     * What the list holds: tee times and/or deals. A change re-renders the loaded pages. Refine
     * opens the filters, with the radius.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_courses, menu);
        menu.findItem(R.id.menu_courses_tee_times).setChecked(teeTimesPreference.get());
        menu.findItem(R.id.menu_courses_deals).setChecked(dailyDealsPreference.get());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_courses_refine) {
            FilterFragment fragment = new FilterFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("SHOW_RADIUS_FILTER", true);
            fragment.setArguments(arguments);
            fragment.show(getSupportFragmentManager(), "filterFragment");
            return true;
        }
        // Any item other than refine or the two toggles goes to the superclass.
        BooleanPreference preference = item.getItemId() == R.id.menu_courses_tee_times ? teeTimesPreference
                : item.getItemId() == R.id.menu_courses_deals ? dailyDealsPreference : null;
        if (preference == null) {
            return super.onOptionsItemSelected(item);
        }
        // Flips the stored value, then copies the stored value into the check mark, so the item
        // shows what was saved.
        preference.set(!preference.get());
        item.setChecked(preference.get());
        EventBus.getDefault().post(new FilterChangedEvent());
        return true;
    }

    @Override
    protected void onDateChanged() {
        // The adapter is told that its pages changed, and the tabs are rebuilt for the new date.
        mViewPager.getAdapter().notifyDataSetChanged();
        setupTabs();
    }

    /**
     * Does nothing in this screen.
     */
    @Override
    protected void loadDays() {
    }

    void setupViewPager(ViewPager viewPager) {
        CoursesPagerAdapter adapter = new CoursesPagerAdapter(getSupportFragmentManager(), this);
        // The point is set before setAdapter, so pages created when the adapter attaches already
        // have it.
        adapter.setLocation(latitude, longitude);
        viewPager.setAdapter(adapter);
    }

    /**
     * The device's last fix from any enabled provider; null without one or without the location
     * permission.
     */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Providers are tried in the order getProviders(true) lists the enabled ones; the
            // first non-null fix wins, whatever its age or accuracy.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // No permission: no fix.
        }
        return null;
    }

    /**
     * EventBus calls this on the main thread for each posted CourseInfoEvent, by its
     * onEventMainThread naming; a result with a city name replaces a title set from
     * EXTRA_CITY_NAME.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CourseInfoEvent event) {
        if (event.city != null && event.city.name != null) {
            setTitle(event.city.name);
        }
    }
}
