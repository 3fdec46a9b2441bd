/*
 * Shows a course's tee times in a day-paged view built on DaysPagerActivity. onCreate reads the
 * course id, name and slug from the extras that createIntent writes, sets the title, and fills the
 * pager with a TeeTimesPagerAdapter. onDateChanged refreshes the adapter and tabs. The menu
 * reflects a stored sort of "time" or "price", saves a new choice and posts a SortChangedEvent,
 * opens HomeActivity with the search model from the intent, and shares the course. The fragment
 * hands over the loaded course through onCourseLoaded, and the share text uses it once it is set.
 */
package com.ixrivik.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cocosw.bottomsheet.BottomSheet;
import com.cocosw.bottomsheet.BottomSheetHelper;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.events.SortChangedEvent;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.data.models.SearchModel;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.ui.adapters.TeeTimesPagerAdapter;
import com.ixrivik.app.ui.fragments.TeeTimesFragment;
import com.ixrivik.golfcom.R;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class TeeTimesActivity extends DaysPagerActivity implements TeeTimesFragment.CourseDataListener {

    private int courseId;
    private String courseSlug;
    private String courseName;
    private TeeTime selectedCourse;
    private SearchModel searchModel;

    /**
     * The menu reads and writes "time" or "price" here. Any other stored value leaves both sort
     * items as inflated.
     */
    StringPreference sortPreferences;

    /**
     * The teeBoxName argument becomes the course name extra, which onCreate uses for the title and
     * the pager adapter.
     */
    public static Intent createIntent(Context context, int courseId, String teeBoxName, String courseSlug) {
        Intent intent = new Intent(context, TeeTimesActivity.class);
        intent.putExtra("EXTRA_COURSE_ID", courseId);
        intent.putExtra("EXTRA_COURSE_NAME", teeBoxName);
        intent.putExtra("EXTRA_SLUG", courseSlug);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, whose loadDays records the course's slug.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            courseId = extras.getInt("EXTRA_COURSE_ID");
            courseSlug = extras.getString("EXTRA_SLUG");
            courseName = extras.getString("EXTRA_COURSE_NAME");
        }
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate, so fields it fills are not yet set while the
        // superclass's onCreate runs.
        SupremeApp.from(this).getAppComponent().inject(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without the name extra, the title stays as the superclass left it.
        if (courseName != null) {
            setTitle(courseName);
        }

        // The adapter is set before the tabs are built, the same order onDateChanged uses when
        // refreshing.
        setupViewPager(mViewPager);
        setupTabs();

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Only errors the user can resolve get a dialog; success or an unresolvable status shows
        // nothing and the screen carries on. The last argument is the request code the dialog's
        // result returns with.
        if (googleAPI.isUserResolvableError(result)) {
            googleAPI.showErrorDialogFragment(this, result, 1338);
        }

        // This is null when the intent carries no search model. It is passed on unchanged to
        // HomeActivity by the search item.
        searchModel = getIntent().getParcelableExtra("extra_selected_search_model");

        mDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                analytics.trackScreen("Sidebar_ContentList");
            }
        });
    }

    @Override
    protected void onDateChanged() {
        // notifyDataSetChanged makes the pager query the adapter again before the tabs are rebuilt
        // for the new date.
        mViewPager.getAdapter().notifyDataSetChanged();
        setupTabs();
    }

    @Override
    protected void loadDays() {
        analytics.trackScreen("Course_Detail");
        analytics.trackScreen(String.format(Locale.ENGLISH, "/course/%s", courseSlug));
    }

    void setupViewPager(ViewPager viewPager) {
        // The adapter receives the course id and name read from the extras in onCreate.
        TeeTimesPagerAdapter adapter = new TeeTimesPagerAdapter(getSupportFragmentManager(), this);
        adapter.setCourse(courseId, courseName);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tee_times, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Checks the menu item that matches the stored sort each time the menu is prepared.
        if (sortPreferences.get().equals("price")) {
            menu.findItem(R.id.menu_tee_times_sort_price).setChecked(true);
        } else if (sortPreferences.get().equals("time")) {
            menu.findItem(R.id.menu_tee_times_sort_time).setChecked(true);
        }
        return true;
    }

    private BottomSheet.Builder registerDeviceToken(String text) {
        // Wraps the text in a plain-text ACTION_SEND intent and returns a bottom-sheet builder of
        // share targets for it. The caller builds and shows the sheet.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return BottomSheetHelper.shareAction(this, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                // An IllegalStateException from back navigation is printed and ignored, so the tap
                // does not crash the screen.
                try {
                    onBackPressed();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_tee_times_search:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("extra_selected_search_model", searchModel);
                intent.putExtra("extra_from_courses", true);
                startActivity(intent);
                break;
            case R.id.menu_tee_times_sort_time:
                // Each tap toggles the check. Only a change to checked stores the sort and posts
                // SortChangedEvent, so tapping the already-checked item just unchecks it.
                item.setChecked(!item.isChecked());
                if (item.isChecked()) {
                    sortPreferences.set("time");
                    EventBus.getDefault().post(new SortChangedEvent());
                }
                break;
            case R.id.menu_tee_times_sort_price:
                item.setChecked(!item.isChecked());
                if (item.isChecked()) {
                    sortPreferences.set("price");
                    EventBus.getDefault().post(new SortChangedEvent());
                }
                break;
            case R.id.menu_tee_times_share:
                // Until onCourseLoaded supplies a course, the three placeholders get the course
                // name, an empty string and a URL built from the slug. After that they get the
                // course's start time, city and description.
                registerDeviceToken(
                    getString(R.string.tee_times_share_option_message,
                        selectedCourse == null ?
                                courseName :
                                selectedCourse.getStartTime(),
                        selectedCourse == null ?
                                "" :
                                selectedCourse.getCity(),
                        selectedCourse == null ?
                                getString(R.string.tee_times_share_url, courseSlug) :
                                selectedCourse.getDescription())
                ).build().show();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onCourseLoaded(TeeTime selectedCourse) {
        // The fragment calls this once its course data loads; the latest call replaces any earlier
        // course.
        this.selectedCourse = selectedCourse;
    }

}
