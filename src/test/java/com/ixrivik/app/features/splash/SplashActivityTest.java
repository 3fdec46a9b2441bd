/*
 * Checks two things about app start-up under Robolectric: that the splash screen in time starts
 * HomeActivity, and that showing HomeActivity writes a screen-tracking line to the captured log.
 */
package com.ixrivik.app.features.splash;

import android.content.Intent;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashHandsOverToTheHomeScreen() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The handover isn't immediate, so the test polls the shadow until some activity has been
        // started; peeking leaves that intent in place for the read just below.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void screensShownAreRecordedForAnalytics() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // OR-ing over every captured log entry makes one exact match anywhere enough; the
            // order and any other messages don't matter.
            tracked |= "Screen: Search_Filters_Home".equals(item.msg);
        }
        assertTrue(tracked);
    }
}
