/*
 * Drives the course list screen under Robolectric and provides helpers that DaysPagerActivityTest
 * and DealDetailsActivityTest reuse. nearScottsdale starts the screen with coordinates in its
 * intent. loadedList selects the second tab and polls until that page's list has a first item, and
 * rowText renders one adapter row so a text view in it can be read. The tests check the rows, the
 * title and the intent a tapped course starts, then what the screen does when its intent carries
 * no coordinates.
 */
package com.ixrivik.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CoursesActivityTest {

    /** Courses near a point between Scottsdale and Phoenix, as HomeActivity.search() asks for them. */
    public static CoursesActivity nearScottsdale() {
        // setup() takes the screen through create, start, postCreate, resume and visible, so the
        // pager's page fragments exist by the time loadedList looks for them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursesActivity.class);
        intent.putExtra("EXTRA_LAT", 33.6).putExtra("EXTRA_LNG", -111.9);
        return Robolectric.buildActivity(CoursesActivity.class, intent).setup().get();
    }

    /**
     * The list of tomorrow's page, whose tee times are all still to come, once its first rows are
     * in (the list's last row is its footer).
     */
    public static ListView loadedList(final CoursesActivity activity) throws Exception {
        // Tab 1 is the same position that list() asks the pager adapter for, so selecting it makes
        // the page being polled the current one.
        activity.mTabLayout.getTabAt(1).select();
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = list(activity);
                // Each poll looks up the page again, because the fragment's view, the list's
                // adapter and its first row may each still be missing; a null at any step only
                // keeps the condition false.
                return list != null && list.getAdapter() != null && list.getAdapter().getItem(0) != null;
            }
        });
        return list(activity);
    }

    private static ListView list(CoursesActivity activity) {
        // instantiateItem on the pager's own adapter hands back the fragment for position 1, and
        // its view stays null until that fragment has created it.
        View page = ((Fragment) activity.mViewPager.getAdapter().instantiateItem(activity.mViewPager, 1)).getView();
        return page == null ? null : (ListView) page.findViewById(R.id.courses_list);
    }

    public static String rowText(ListView list, int position, int viewId) {
        // Passing null as convertView makes the adapter build a fresh row for that position, so
        // the text is read even when the row is off screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }

    @Test
    public void coursesWithTeeTimesNearAPlaceOpenTheirTeeTimes() throws Exception {
        CoursesActivity activity = nearScottsdale();
        ListView list = loadedList(activity);

        // Six rows: four courses at positions 0 to 3, a deal at 4 and the footer at 5.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Pinnacle Canyon Golf Club", rowText(list, 0, R.id.course_name));
        assertEquals("Desert Ridge Links", rowText(list, 1, R.id.course_name));
        assertEquals("Camelback Flats Golf Course", rowText(list, 2, R.id.course_name));
        assertEquals("Papago Wash Golf Course", rowText(list, 3, R.id.course_name));
        assertEquals("a deal after every fourth course", "Twosome at Desert Ridge with cart", rowText(list, 4, R.id.deal_name));
        assertEquals("$69.00+", rowText(list, 0, R.id.course_price));
        assertEquals("the results name the city", "Scottsdale", activity.getTitle().toString());

        // The click goes through the list's item-click listener at position 0, so the started
        // intent describes the first course.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeeTimesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("EXTRA_COURSE_ID", 0));
        assertEquals("Pinnacle Canyon Golf Club", next.getStringExtra("EXTRA_COURSE_NAME"));
        assertEquals("pinnacle-canyon-golf-club", next.getStringExtra("EXTRA_SLUG"));
    }

    @Test
    public void withoutCoordinatesTheDeviceFixIsUsedElseTheSearchScreenOpens() throws Exception {
        // Built with no extras and before any device location is set, the screen opens the search
        // screen, flags that the request came from here, and finishes itself.
        CoursesActivity noFix = Robolectric.buildActivity(CoursesActivity.class).setup().get();
        Intent home = shadowOf(noFix).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("extra_from_courses", false));
        assertTrue(noFix.isFinishing());

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.296);
        fix.setLongitude(-97.81);
        // The provider is enabled and given a last known location only after the first screen was
        // built, so that first case ran with no fix at all.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CoursesActivity withFix = Robolectric.buildActivity(CoursesActivity.class).setup().get();
        assertFalse(withFix.isFinishing());
        // The first row is read from a list loaded around the GPS fix, since this intent again
        // carries no coordinates.
        assertEquals("Barton Hills Golf Club", rowText(loadedList(withFix), 0, R.id.course_name));
    }
}
