/*
 * Opens the tee times screen for course id 1 without signing in, taps the review button on the
 * visible tee times page, and checks that this starts AuthActivity for a result with request code
 * 1234. It then returns RESULT_OK carrying the auth intent's extras and checks that the next
 * started activity is CourseReviewActivity for course id 1.
 */
package com.ixrivik.app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.ui.activities.CourseReviewActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TeeTimesReviewGateTest {

    @Test
    public void aGuestSignsInBeforeReviewingACourse() throws Exception {
        TeeTimesActivity activity = Robolectric.buildActivity(TeeTimesActivity.class, TeeTimesActivity.createIntent(
                RuntimeEnvironment.getApplication(), 1, "Desert Ridge Links", "desert-ridge-links")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TeeTimesFragment fragment = null;
        // Several TeeTimesFragment pages can exist; the one whose user-visible hint is true is the
        // page on screen, and the last match is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeeTimesFragment && f.getUserVisibleHint()) {
                fragment = (TeeTimesFragment) f;
            }
        }
        fragment.getView().findViewById(R.id.tee_times_review_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        // The support library puts the fragment's index in the upper 16 bits of the request code,
        // so only the low 16 bits are compared with 1234.
        assertEquals(1234, auth.requestCode & 0xffff);

        // The result data carries the auth intent's extras back, so whatever the fragment put in
        // that intent returns with the result.
        shadowOf(activity).receiveResult(auth.intent, Activity.RESULT_OK,
                new Intent().putExtras(auth.intent));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseReviewActivity.class.getName(), review.getComponent().getClassName());
        // A default of 0 makes a missing course id fail the check.
        assertEquals(1, review.getIntExtra("EXTRA_COURSE_ID", 0));
    }
}
