package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DaysPagerActivityTest {

    private static final List<ActivityController<CoursesActivity>> STARTED = new ArrayList<>();

    @Test
    public void signingInLoadsTheProfileIntoTheDrawer() throws Exception {
        final ActivityController<CoursesActivity> drawer = startCourses();
        drawer.get().mNavigationView.getMenu().performIdentifierAction(R.id.menu_sign_in, 0);
        assertEquals(AuthActivity.class.getName(), shadowOf(drawer.get()).getNextStartedActivity().getComponent().getClassName());
        // The sign-in screen covers the drawer's screen while it signs the user in.
        drawer.pause().stop();
        Accounts.prefs().edit().putString("user_token_string_preference", Accounts.signUp(Accounts.uniqueEmail(), "Ann", "Lee")).apply();
        new EventBus().post(new LoginSuccessEvent());
        drawer.restart().resume();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Ann Lee".equals(drawerText(drawer.get()));
            }
        });
        assertEquals(View.VISIBLE, drawer.get().profileImageView.getVisibility());
        assertTrue(drawer.get().mNavigationView.getMenu().findItem(R.id.menu_sign_out).isVisible());
        assertFalse(drawer.get().mNavigationView.getMenu().findItem(R.id.menu_sign_in).isVisible());
    }

    @Test
    public void aSavedUserRegistersTheDeviceForPush() throws Exception {
        Accounts.prefs().edit().putString("user_token_string_preference", Accounts.signUp(Accounts.uniqueEmail(), "Bo", "Ray"))
                .putInt("user_id_int_preference", 1).apply();
        startCourses();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return FirebaseInstanceId.getInstance().getToken()
                        .equals(Accounts.prefs().getString("fcm_token_string_preference", null));
            }
        });
    }

    @Test
    public void signingOutClearsTheSessionAndTheSavedUser() throws Exception {
        Accounts.prefs().edit().putString("user_token_string_preference", Accounts.signUp(Accounts.uniqueEmail(), "Cy", "Dee"))
                .putInt("user_id_int_preference", 1).apply();
        final CoursesActivity activity = startCourses().get();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Accounts.prefs().contains("fcm_token_string_preference");
            }
        });
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.menu_sign_out, 0);
        assertSignedOut(activity, R.string.sing_out_supreme_golf_success);
    }

    @Test
    public void anExpiredSessionSignsOut() throws Exception {
        Accounts.prefs().edit().putString("user_token_string_preference", "expired")
                .putString("user_name_string_preference", "Old Name").putInt("user_id_int_preference", 7).apply();
        final CoursesActivity activity = startCourses().get();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Accounts.prefs().contains("user_token_string_preference");
            }
        });
        assertSignedOut(activity, R.string.user_token_expired_toast);
    }

    private static void assertSignedOut(DaysPagerActivity activity, int toast) {
        SharedPreferences prefs = Accounts.prefs();
        for (String key : new String[]{"user_token_string_preference", "fcm_token_string_preference",
                "user_email_string_preference", "user_name_string_preference", "user_id_int_preference"}) {
            assertFalse(key, prefs.contains(key));
        }
        assertEquals("", drawerText(activity));
        assertEquals(View.GONE, activity.profileImageView.getVisibility());
        assertTrue(activity.mNavigationView.getMenu().findItem(R.id.menu_sign_in).isVisible());
        assertFalse(activity.mNavigationView.getMenu().findItem(R.id.menu_sign_out).isVisible());
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @After
    public void closeScreens() {
        closeStartedScreens();
    }

    /** Destroys the screens a test started, so that none stays on the app's event bus. */
    static void closeStartedScreens() {
        for (ActivityController<CoursesActivity> screen : STARTED) {
            screen.pause().stop().destroy();
        }
        STARTED.clear();
    }

    static ActivityController<CoursesActivity> startCourses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursesActivity.class)
                .putExtra("EXTRA_LAT", 33.5).putExtra("EXTRA_LNG", -112.0);
        ActivityController<CoursesActivity> screen = Robolectric.buildActivity(CoursesActivity.class, intent).setup();
        STARTED.add(screen);
        return screen;
    }

    static String drawerText(DaysPagerActivity activity) {
        return activity.emailTextView.getText().toString();
    }
}
