/*
 * Opens a course's tee times, follows its map link into MapActivity and checks the map's external
 * link, then the directions and call buttons on the tee-times page. Each step reads the intent a
 * tap started from the shadow activity, and the @After method destroys the tee-times screens that
 * TeeTimesActivityTest.open recorded.
 */
package com.ixrivik.app.ui.activities;

import android.content.Intent;
import android.os.Looper;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MapActivityTest {

    @After
    public void closeScreens() {
        new TeeTimesActivityTest().closeScreens();
    }

    @Test
    public void showsTheCourseOnAMapWithDirectionsAndACall() throws Exception {
        final TeeTimesActivity teeTimes = TeeTimesActivityTest.open();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The map view is clicked again on every poll until a start is recorded;
                // peekNextStartedActivity leaves that intent in place for getNextStartedActivity
                // below.
                TeeTimesActivityTest.page(teeTimes).findViewById(R.id.tee_times_map).performClick();
                return shadowOf(teeTimes).peekNextStartedActivity() != null;
            }
        });
        Intent map = shadowOf(teeTimes).getNextStartedActivity();
        assertEquals(33.692, map.getDoubleExtra("LAT", 0), 0.001);
        // The ADDRESS extra is kept to compare with the data of the map's own link and of the
        // directions intent, so all three have to agree.
        String geo = map.getStringExtra("ADDRESS");

        // The map screen is built from the very intent the tee-times page started.
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        assertEquals("Desert Ridge Links", activity.getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.map_open);
        assertEquals(geo, shadowOf(activity).getNextStartedActivity().getDataString());

        TeeTimesActivityTest.page(teeTimes).findViewById(R.id.tee_times_expand_fab).performClick();
        // ButterKnife takes a second tap only once the first one's posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The directions and call buttons are tapped only after the expand button, each followed
        // by idling before its started intent is read.
        TeeTimesActivityTest.page(teeTimes).findViewById(R.id.tee_times_directions_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent directions = shadowOf(teeTimes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals(geo, directions.getDataString());
        TeeTimesActivityTest.page(teeTimes).findViewById(R.id.tee_times_call_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(teeTimes).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+1 480 555 0111", call.getDataString());
    }
}
