/*
 * Exercises the navigation drawer, the session and push-token preferences, the day tabs and the
 * list menus of the day-paged screens. startCourses builds a course list screen at fixed
 * coordinates and records its controller in STARTED; the @After method destroys those controllers
 * and the ones TeeTimesActivityTest.open recorded, so no screen from one test stays registered
 * into the next. Session state is seeded through Accounts preferences before a screen starts, and
 * assertSignedOut checks the preferences, the drawer and the latest toast after either sign-out
 * path runs.
 */
package com.ixrivik.app.ui.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DaysPagerActivityTest {

    /**
     * Static, so it outlives each test instance; closeStartedScreens clears it after destroying
     * its screens, so each test starts with an empty list.
     */
    private static final List<ActivityController<CoursesActivity>> STARTED = new ArrayList<>();

    @Test
    public void signingInLoadsTheProfileIntoTheDrawer() throws Exception {
        final ActivityController<CoursesActivity> drawer = startCourses();
        // performIdentifierAction runs the drawer menu's handler for the sign-in item, as a tap
        // would, without the drawer having to be opened.
        drawer.get().mNavigationView.getMenu().performIdentifierAction(R.id.menu_sign_in, 0);
        assertEquals(AuthActivity.class.getName(), shadowOf(drawer.get()).getNextStartedActivity().getComponent().getClassName());
        // The sign-in screen covers the drawer's screen while it signs the user in.
        drawer.pause().stop();
        // The token is stored and the login event posted while the screen is stopped; the drawer
        // is read only after restart and resume bring it back.
        Accounts.token().set(Accounts.signUp(Accounts.uniqueEmail(), "Ann", "Lee"));
        new EventBus().post(new LoginSuccessEvent());
        drawer.restart().resume();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // drawerText reads emailTextView, which after sign-in is expected to hold the
                // first and last names given to signUp.
                return "Ann Lee".equals(drawerText(drawer.get()));
            }
        });
        assertEquals(View.VISIBLE, drawer.get().profileImageView.getVisibility());
        assertTrue(drawer.get().mNavigationView.getMenu().findItem(R.id.menu_sign_out).isVisible());
        assertFalse(drawer.get().mNavigationView.getMenu().findItem(R.id.menu_sign_in).isVisible());
    }

    @Test
    public void aSavedUserRegistersTheDeviceForPush() throws Exception {
        Accounts.token().set(Accounts.signUp(Accounts.uniqueEmail(), "Bo", "Ray"));
        // A saved user is seeded as a token plus a non-zero user id, the default being 0, before
        // the screen is built, so registration happens during startup with no sign-in step.
        Accounts.prefs().createIntegerPreference("user_id_int_preference", 0).set(1);
        startCourses();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition compares the instance-id token with the stored push-token
                // preference, so it holds only once the screen has saved the current token.
                return FirebaseInstanceId.getInstance().getToken()
                        .equals(Accounts.prefs().createStringPreference("fcm_token_string_preference", null).get());
            }
        });
    }

    @Test
    public void signingOutClearsTheSessionAndTheSavedUser() throws Exception {
        Accounts.token().set(Accounts.signUp(Accounts.uniqueEmail(), "Cy", "Dee"));
        Accounts.prefs().createIntegerPreference("user_id_int_preference", 0).set(1);
        final CoursesActivity activity = startCourses().get();
        // Waiting for the push token to be stored first means the sign-out below starts from a
        // registered session, so the check that fcm_token_string_preference is cleared has
        // something to clear.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Accounts.prefs().createStringPreference("fcm_token_string_preference", null).isSet();
            }
        });
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.menu_sign_out, 0);
        assertSignedOut(activity, R.string.sing_out_supreme_golf_success);
    }

    @Test
    public void anExpiredSessionSignsOut() throws Exception {
        // The token, name and id are seeded so that assertSignedOut can show each of them cleared
        // once the screen treats the session as expired.
        Accounts.token().set("expired");
        Accounts.prefs().createStringPreference("user_name_string_preference", null).set("Old Name");
        Accounts.prefs().createIntegerPreference("user_id_int_preference", 0).set(7);
        final CoursesActivity activity = startCourses().get();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The token preference going unset is the first sign that the expired-session path
                // ran; the rest is checked in assertSignedOut.
                return !Accounts.token().isSet();
            }
        });
        assertSignedOut(activity, R.string.user_token_expired_toast);
    }

    @Test
    public void picksTheDayByTabOrCalendarAndFollowsMidnight() throws Exception {
        TeeTimesActivity activity = TeeTimesActivityTest.open();

        // Selecting tab 3 moves the pager to page 3 and stores a date three days from today, so
        // tab index, page index and day offset stay equal.
        activity.mTabLayout.getTabAt(3).select();
        assertEquals(3, activity.mViewPager.getCurrentItem());
        assertEquals(3, AppUtils.daysFromToday(activity.searchDatePrefs.getSelectedDate()));

        activity.findViewById(R.id.search_result_calendar_image_button).performClick();
        // Idling the main looper lets the click's dialog fragment be committed and shown before it
        // is looked up by tag; before that the lookup can come back empty.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("coursesActivityPickDate")).getDialog();
        Calendar day = new GregorianCalendar();
        day.add(Calendar.DAY_OF_MONTH, 5);
        // Calendar.add rolls across month ends, so the 28th of a 30-day month plus 5 becomes the
        // 3rd of the next month and still counts as offset 5.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.mTabLayout.getSelectedTabPosition());
        assertEquals(5, activity.mViewPager.getCurrentItem());
        assertEquals(5, AppUtils.daysFromToday(activity.searchDatePrefs.getSelectedDate()));

        // A day that has passed by midnight is raised to today.
        activity.searchDatePrefs.setSelectedDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        // Sending ACTION_DATE_CHANGED and idling lets the screen's receiver run on the main looper
        // before the stored date is read back.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.daysFromToday(activity.searchDatePrefs.getSelectedDate()) >= 0);
        // With tab index equal to day offset as shown above, 90 tabs cover offsets 0 to 89, and
        // the count is unchanged by the date change.
        assertEquals(90, activity.mTabLayout.getTabCount());
    }

    /**
     * Shared end check for both sign-out paths; each caller passes the string resource its path
     * shows, which must match the latest toast.
     */
    private static void assertSignedOut(DaysPagerActivity activity, int toast) {
        for (String key : new String[]{"user_token_string_preference", "fcm_token_string_preference",
                "user_email_string_preference", "user_name_string_preference", "user_id_int_preference"}) {
            // The key doubles as the failure message, so a failing assertion names the preference
            // that was left behind.
            assertFalse(key, Accounts.prefs().createStringPreference(key, null).isSet());
        }
        assertEquals("", drawerText(activity));
        assertEquals(View.GONE, activity.profileImageView.getVisibility());
        assertTrue(activity.mNavigationView.getMenu().findItem(R.id.menu_sign_in).isVisible());
        assertFalse(activity.mNavigationView.getMenu().findItem(R.id.menu_sign_out).isVisible());
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMenuChoosesTeeTimesOrDealsForTheList() throws Exception {
        CoursesActivity activity = startCourses().get();
        ListView list = CoursesActivityTest.loadedList(activity);
        String firstCourse = CoursesActivityTest.rowText(list, 0, R.id.course_name);

        // The same menu item toggles the content type: the first click sets the tee-times
        // preference to false, the second turns tee times back on.
        shadowOf(activity).clickMenuItem(R.id.menu_courses_tee_times);
        assertFalse(Accounts.prefs().createBooleanPreference("courses_content_type_tee_times_boolean_preference", true).get());
        // The list reference taken before the click is reused, so the screen changes the rows of
        // the same ListView rather than replacing it.
        assertFalse("deals alone", CoursesActivityTest.rowText(list, 0, R.id.deal_name).isEmpty());

        shadowOf(activity).clickMenuItem(R.id.menu_courses_tee_times);
        assertEquals(firstCourse, CoursesActivityTest.rowText(list, 0, R.id.course_name));

        // Four courses and a deal, then the deal left out (the footer is the last row).
        assertEquals(6, list.getAdapter().getCount());
        // The deals item leaves the deal row out: six rows become five, the four courses plus the
        // footer.
        shadowOf(activity).clickMenuItem(R.id.menu_courses_deals);
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void refineFromTheMenuReloadsTheListWithTheChosenFilters() throws Exception {
        CoursesActivity activity = startCourses().get();
        CoursesActivityTest.loadedList(activity);
        // The refine item shows a dialog fragment tagged filterFragment; idling commits it so its
        // AlertDialog can be fetched.
        shadowOf(activity).clickMenuItem(R.id.menu_courses_refine);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("filterFragment")).getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.filter_radius_picker).getVisibility());

        // Two players as well as four: Pinnacle Canyon's 3:40 PM tee time, with room for two, comes in.
        dialog.findViewById(R.id.filter_number_players_two_checkbox).performClick();
        // The positive button applies the filters; loadedList is then called again so the wait
        // runs against the reloaded rows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = CoursesActivityTest.loadedList(activity);
        assertEquals("Pinnacle Canyon Golf Club", CoursesActivityTest.rowText(list, 2, R.id.course_name));
        // The price shown for the row comes from the cheapest tee time now counted, including the
        // two-player one.
        assertEquals("$49.00+", CoursesActivityTest.rowText(list, 2, R.id.course_price));
    }

    @Test
    public void theDrawerHeaderOpensTheCompanionAppInTheStore() {
        CoursesActivity activity = startCourses().get();
        ViewGroup header = (ViewGroup) activity.mNavigationView.getHeaderView(0);
        // The last child of the header view is tapped, so this check depends on that child staying
        // last in the header layout.
        header.getChildAt(header.getChildCount() - 1).performClick();
        // The started intent carries a market: details URI naming the companion app's package.
        assertEquals("market://details?id=com.example.fixfinder",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @After
    public void closeScreens() {
        // Both lists are emptied: this class's own and TeeTimesActivityTest's, which
        // picksTheDayByTabOrCalendarAndFollowsMidnight fills through TeeTimesActivityTest.open.
        closeStartedScreens();
        new TeeTimesActivityTest().closeScreens();
    }

    /** Destroys the screens a test started, so that none stays on the app's event bus. */
    static void closeStartedScreens() {
        // setup() left each screen resumed, so it is paused, stopped and destroyed in lifecycle
        // order.
        for (ActivityController<CoursesActivity> screen : STARTED) {
            screen.pause().stop().destroy();
        }
        STARTED.clear();
    }

    static ActivityController<CoursesActivity> startCourses() {
        // Coordinates are always supplied, so the screen does not fall back to the device fix or
        // to the search screen as in CoursesActivityTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursesActivity.class)
                .putExtra("EXTRA_LAT", 33.5).putExtra("EXTRA_LNG", -112.0);
        ActivityController<CoursesActivity> screen = Robolectric.buildActivity(CoursesActivity.class, intent).setup();
        // Recorded before returning, so the @After method destroys the screen even if the test
        // fails later.
        STARTED.add(screen);
        return screen;
    }

    static String drawerText(DaysPagerActivity activity) {
        // The tests expect the user's full name here when signed in and an empty string when
        // signed out.
        return activity.emailTextView.getText().toString();
    }
}
