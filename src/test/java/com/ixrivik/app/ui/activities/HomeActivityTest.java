/*
 * Tests the search screen: its suggestion list, the filters it saves, where a search leads and the
 * voice input on the query field. Typing into the focused query field fills the suggestions layout
 * after a pause, which waitForSuggestions polls for; tapping a suggestion or the search button
 * then starts either the course list or a course's tee times, read back from the shadow activity.
 * Saved filters are read from searchFilterStore and from the radius preferences after a search.
 */
package com.ixrivik.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.ui.custom.RangeView;
import com.ixrivik.app.util.AppUtils;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static com.ixrivik.app.AppTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomeActivityTest {

    /**
     * Polls until the layout has at least one child, so it only proves that some suggestion
     * arrived, not which.
     */
    private static void waitForSuggestions(final LinearLayout list) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
    }

    @Test
    public void aTappedCitySuggestionSearchesCoursesThere() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText query = (EditText) home.findViewById(R.id.search_filters_query_edit_text);
        // Focus comes before the text in every test here that waits for suggestions.
        query.requestFocus();
        query.setText("Scottsdale");
        LinearLayout list = (LinearLayout) home.findViewById(R.id.search_filters_suggestions_list_layout);
        waitForSuggestions(list);
        // AppTestRunner.click taps the first suggestion row; a city suggestion leads to the course
        // list with the city's name and coordinates.
        click(list.getChildAt(0));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Scottsdale, AZ", next.getStringExtra("EXTRA_CITY_NAME"));
        // The coordinates are compared within 0.001 degrees, roughly 110 metres of latitude.
        assertEquals(33.6275, next.getDoubleExtra("EXTRA_LAT", 0), 0.001);
        assertEquals(-111.8875, next.getDoubleExtra("EXTRA_LNG", 0), 0.001);
    }

    @Test
    public void suggestionsComeFromThreeLettersOnAfterAPauseWhileTheFieldIsFocused() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText query = (EditText) home.findViewById(R.id.search_filters_query_edit_text);
        LinearLayout list = (LinearLayout) home.findViewById(R.id.search_filters_suggestions_list_layout);

        query.requestFocus();
        query.setText("Au");
        // Sleeping 700 ms and then idling gives any delayed request time to be posted and run, so
        // an empty list here shows that two letters send nothing.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two letters: no request", 0, list.getChildCount());

        query.setText("Aus");
        // Two texts in quick succession; the single suggestion below matches Lake, not Aus.
        query.setText("Lake");
        // Idling right away runs only work that is already due, and the delayed request is not yet
        // due, so the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nothing before the pause", 0, list.getChildCount());
        waitForSuggestions(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Lake Travis Links", ((TextView) list.getChildAt(0).findViewById(R.id.search_suggestion_item_label_text_view)).getText().toString());
    }

    @Test
    public void theChosenFiltersAreKeptWhenSearching() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The show-at-startup switch is flipped first; its effect is checked at the end, when a
        // second screen starts.
        home.findViewById(R.id.search_filters_show_at_startup_switch).performClick();
        home.findViewById(R.id.search_filters_tommorow_radio_button).performClick();
        home.findViewById(R.id.search_filters_number_players_two_checkbox).performClick();
        home.findViewById(R.id.search_filters_eighteen_holes_checkbox).performClick();
        home.findViewById(R.id.search_filters_walking_checkbox).performClick();
        // Unticking the last of riding and walking ticks the other again.
        home.findViewById(R.id.search_filters_riding_checkbox).performClick();
        ((RangeView) home.findViewById(R.id.search_filters_price_picker)).setRange(20, 60);
        ((RangeView) home.findViewById(R.id.search_filters_time_picker)).setRange(8, 14);
        ((RangeView) home.findViewById(R.id.search_filters_radius_picker)).setRange(15, 90);
        // Searching is what stores the filters; every read below is made after this click.
        click(home.findViewById(R.id.search_filters_search_button));

        // Tomorrow is compared by calendar day with isSameDay, so the time of day stored with the
        // date does not matter.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(home.searchFilterStore.getSelectedDate());
        assertTrue(AppUtils.isSameDay(tomorrow, saved));
        assertTrue(home.searchFilterStore.getNumberOfPlayers().contains("2"));
        assertEquals("9", home.searchFilterStore.getHoles());
        assertEquals("n", home.searchFilterStore.getMoving());
        assertEquals(20, home.searchFilterStore.getMinPrice());
        assertEquals(60, home.searchFilterStore.getMaxPrice());
        assertEquals(8, home.searchFilterStore.getMinTime());
        assertEquals(14, home.searchFilterStore.getMaxTime());
        // The radius range is not read through searchFilterStore but from its two integer
        // preferences, whose default is 0.
        assertEquals(15, (int) Accounts.prefs().createIntegerPreference("filter_min_radius_int_preference", 0).get());
        assertEquals(90, (int) Accounts.prefs().createIntegerPreference("filter_max_radius_int_preference", 0).get());
        assertEquals(CoursesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With the screen switched off at startup, the next start goes straight to the courses.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).create().get();
        // Only create() ran for this second screen, so it started the course list and finished
        // from onCreate alone, before ever being shown.
        assertEquals(CoursesActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void searchGoesToTheFirstSuggestionElseNearTheDeviceFix() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(-97.84);
        // The fix is in place before HomeActivity is built, and the looper is idled after setup so
        // the screen has the location before search is tapped.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With an empty query the search uses the device fix, and the started intent carries its
        // latitude and longitude to within 0.0001 degrees.
        click(home.findViewById(R.id.search_filters_search_button));
        Intent near = shadowOf(home).getNextStartedActivity();
        assertEquals(CoursesActivity.class.getName(), near.getComponent().getClassName());
        assertEquals(30.28, near.getDoubleExtra("EXTRA_LAT", 0), 0.0001);
        assertEquals(-97.84, near.getDoubleExtra("EXTRA_LNG", 0), 0.0001);

        EditText query = (EditText) home.findViewById(R.id.search_filters_query_edit_text);
        query.requestFocus();
        // This query brings up a course suggestion, so search goes straight to that course's tee
        // times rather than to the course list.
        query.setText("Torrey");
        waitForSuggestions((LinearLayout) home.findViewById(R.id.search_filters_suggestions_list_layout));
        click(home.findViewById(R.id.search_filters_search_button));
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(TeeTimesActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(6, course.getIntExtra("EXTRA_COURSE_ID", 0));
        assertEquals("Torrey Bluffs Golf Course", course.getStringExtra("EXTRA_COURSE_NAME"));
        assertEquals("torrey-bluffs-golf-course", course.getStringExtra("EXTRA_SLUG"));
    }

    @Test
    public void theVoiceIconAsksForSpeechAndPutsTheTopResultInTheField() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText query = (EditText) home.findViewById(R.id.search_filters_query_edit_text);
        query.requestFocus();
        // A tap on the text just past the back arrow is no tap on the arrow: the query stays.
        query.setText("Austin");
        // Worked example: with 16 px left padding, a 24 px arrow and 8 px drawable padding the tap
        // lands at x = 49, one pixel to the right of the arrow.
        int left = query.getPaddingLeft() + query.getCompoundDrawables()[0].getBounds().width()
                + query.getCompoundDrawablePadding() + 1;
        query.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, query.getHeight() / 2, 0));
        assertEquals("Austin", query.getText().toString());
        query.setText("");
        // The x is the last pixel before the right padding, so the tap lands on the right-hand end
        // of the field where the voice icon is drawn.
        int x = query.getWidth() - query.getPaddingRight() - 1;
        query.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, query.getHeight() / 2, 0));

        // receiveResult matches the reply to this request through speech.intent, so the screen
        // sees its reply under request code 1337.
        ShadowActivity.IntentForResult speech = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        assertEquals(1337, speech.requestCode);
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("Austin", "Boston"));
        // Two results come back, and only the first, Austin, ends up in the field.
        shadowOf(home).receiveResult(speech.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("Austin", query.getText().toString());
    }
}
