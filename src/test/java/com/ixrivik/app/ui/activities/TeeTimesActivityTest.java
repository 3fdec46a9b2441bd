/*
 * Opens a course's tee-times screen for tomorrow and checks the rows it lists, sorting from the
 * menu, the screen-view log line and sharing through a bottom sheet. open stores the player and
 * hole filters as preferences, builds the screen, sets its date and records the controller in
 * STARTED, then polls rows until the current page's list has items; page and rows reach that page
 * through the pager's fragment tag. MapActivityTest and DaysPagerActivityTest also call open and
 * closeScreens.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.TeeTimeFilter;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TeeTimesActivityTest {

    /**
     * Static so that the static open helper, which other test classes call, can record controllers
     * here; closeScreens empties it.
     */
    private static final List<ActivityController<TeeTimesActivity>> STARTED = new ArrayList<>();

    /** Destroys the screens that open started, so that none stays on the event bus for later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<TeeTimesActivity> screen : STARTED) {
            screen.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** Opens Desert Ridge Links for one player, nine holes, as the search settings store them. */
    public static TeeTimesActivity open() throws Exception {
        // Course id 1 with one player and nine holes; open(int, String, String) passes the same
        // name and slug whatever the id.
        return open(1, "1", "9");
    }

    public static TeeTimesActivity open(int courseId, String players, String holes) throws Exception {
        // The filters are stored before the screen is built, so they are already in place when it
        // first reads them.
        Accounts.prefs().createStringPreference("filter_no_of_players_string_preference", null).set(players);
        Accounts.prefs().createStringPreference("filter_no_of_holes_string_preference", null).set(holes);
        // Only create() runs here, so the date can be set on searchDatePrefs before the rest of
        // the lifecycle.
        ActivityController<TeeTimesActivity> controller = Robolectric.buildActivity(TeeTimesActivity.class,
                TeeTimesActivity.createIntent(RuntimeEnvironment.getApplication(), courseId, "Desert Ridge Links", "desert-ridge-links"))
                .create();
        // As the search settings do once they have stored the filters; tomorrow's tee times are all still to come.
        controller.get().searchDatePrefs.clear();
        // The current time plus 86,400,000 ms, one day, lands on tomorrow at the current time of
        // day.
        controller.get().searchDatePrefs.setSelectedDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        // Recorded before the lifecycle continues, so closeScreens destroys the screen even if the
        // wait below fails.
        STARTED.add(controller);
        // start, postCreate(null), resume and visible finish the steps setup() would have run, in
        // the same order, now that the date is set.
        final TeeTimesActivity activity = controller.start().postCreate(null).resume().visible().get();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rows returns an empty list while the page, its list or its rows are missing, so
                // the condition stays false until then.
                return rows(activity).size() > 0;
            }
        });
        return activity;
    }

    /** The page of the day on show. */
    public static View page(TeeTimesActivity activity) {
        // The tag follows the android:switcher:<pager id>:<position> form FragmentPagerAdapter
        // gives its fragments, so only the page at the current item is found.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.days_pager_view_pager + ":" + activity.mViewPager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    static List<String> rows(TeeTimesActivity activity) {
        List<String> rows = new ArrayList<>();
        // page is called twice; a null page leaves list null, and the loop guard then yields no
        // rows.
        ListView list = page(activity) == null ? null : (ListView) page(activity).findViewById(R.id.tee_times_list_view);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            TeeTimeFilter row = (TeeTimeFilter) list.getAdapter().getItem(i);
            // Each row becomes getEndTime, a space, then getStartTime, e.g. "2:20 PM 35.00" for
            // the first row in the tests below.
            rows.add(row.getEndTime() + " " + row.getStartTime());
        }
        return rows;
    }

    @Test
    public void showsTheCoursesTeeTimesOfTheDayThatFitTheFilters() throws Exception {
        TeeTimesActivity activity = open();
        // Two rows for the stored filters, in time order.
        assertEquals("[2:20 PM 35.00, 5:00 PM 25.00]", rows(activity).toString());
        assertEquals(activity.getString(R.string.tee_times_number_reviews, 2),
                ((TextView) page(activity).findViewById(R.id.tee_times_number_reviews_text_view)).getText().toString());
        // The log line is found by its prefix, so other messages logged before it do not matter;
        // get() fails the test if none matches.
        assertEquals("the screen is recorded with the course's slug", "Screen: /course/desert-ridge-links", ShadowLog.getLogs()
                .stream().filter(item -> String.valueOf(item.msg).startsWith("Screen: /course/")).findFirst().get().msg);
    }

    @Test
    public void sortsByPriceAndBackByTime() throws Exception {
        TeeTimesActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_tee_times_sort_price);
        // Idling after each menu click lets the re-sort run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[5:00 PM 25.00, 2:20 PM 35.00]", rows(activity).toString());
        // The chosen sort is also kept in sortPreferences, as "price".
        assertEquals("price", activity.sortPreferences.get());
        shadowOf(activity).clickMenuItem(R.id.menu_tee_times_sort_time);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2:20 PM 35.00, 5:00 PM 25.00]", rows(activity).toString());
    }

    /**
     * Depth-first search of the view tree for the first AbsListView; a view that is neither a list
     * nor a group ends its branch with null.
     */
    private static AbsListView find(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sharesTheCourse() throws Exception {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "mail.app";
        app.activityInfo.name = "mail.app.Send";
        app.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "mail.app";
        // Registering one app for plain-text ACTION_SEND gives the share sheet an entry to pick at
        // position 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        TeeTimesActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_tee_times_share);
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        AbsListView apps = find(sheet.getWindow().getDecorView());
        // performItemClick is given the row view the adapter builds, its position and its id, as a
        // real tap would supply them.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, apps.getAdapter().getItemId(0));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The shared text is the formatted share string filled with the course name, the city and
        // the course page link.
        assertEquals(activity.getString(R.string.tee_times_share_option_message, "Desert Ridge Links", "Scottsdale",
                "https://example.com/courses/desert-ridge-links"), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
