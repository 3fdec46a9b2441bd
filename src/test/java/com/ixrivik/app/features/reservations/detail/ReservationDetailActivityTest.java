/*
 * End-to-end Robolectric test of the reservation detail screen against the golf API reached
 * through AppTestRunner. A new golfer with a saved card books course 2 four days ahead. The screen
 * is opened for that reservation id under a non-UTC default zone, and the test checks the tee
 * time, course name and paid-with text. It then taps each link and checks the intent it starts.
 * The tap helper idles the main looper between taps so each one is handled.
 */
package com.ixrivik.app.features.reservations.detail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.reservations.Golfer;
import com.ixrivik.app.ui.activities.CourseReviewsActivity;
import com.ixrivik.app.ui.activities.MapActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ReservationDetailActivityTest {

    /**
     * Clicks the view, runs the posted work, and returns the intent that was started, or null if
     * none was started.
     */
    private static Intent tap(ReservationDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife takes the next tap only once this one's posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsOneReservationWithBookAgainMapReviewsAndSupport() throws Exception {
        Golfer golfer = new Golfer(true);
        String id = golfer.book(2, 4);
        // The tee time shows as the server gives it, on a device whose zone is not UTC. The zone is
        // set before the app's first request, which builds its Gson.
        TimeZone zone = TimeZone.getDefault();
        // The old default zone is saved first and restored in finally, so later tests keep it even
        // if loading or waiting fails.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
        final ReservationDetailActivity activity;
        try {
            Golfer.fetchProviders();
            activity = Robolectric.buildActivity(ReservationDetailActivity.class,
                    ReservationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), Long.parseLong(id))).setup().get();
            AppTestRunner.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The scroll view becomes visible only once the reservation has loaded.
                    return activity.findViewById(R.id.reservation_detail_scroll_view).getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            TimeZone.setDefault(zone);
        }
        String teeOff = Golfer.call("GET", "/v4/reservations/" + id, null, golfer.token)
                .replaceAll("(?s).*\"tee_off_at_local\":\"([^\"]{19}).*", "$1");
        assertEquals(LocalDateTime.parse(teeOff).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
                ((TextView) activity.findViewById(R.id.supreme_reservation_hour_text_view)).getText().toString().replaceAll("\\h", " "));
        assertEquals("Pinnacle Canyon Golf Club",
                ((TextView) activity.findViewById(R.id.supreme_reservation_title_text_view)).getText().toString());
        // "1111" is the last four digits of the card that Golfer saves.
        assertEquals(activity.getString(R.string.reservation_details_paid_with, "1111"),
                ((TextView) activity.findViewById(R.id.supreme_reservation_paid_label)).getText().toString());

        Intent again = tap(activity, R.id.supreme_reservation_book_again_button);
        assertEquals(TeeTimesActivity.class.getName(), again.getComponent().getClassName());
        // Book again opens the tee times of the same course that was booked, course 2.
        assertEquals(2, again.getIntExtra("EXTRA_COURSE_ID", 0));
        assertEquals(CourseReviewsActivity.class.getName(), tap(activity, R.id.reservation_detail_rating).getComponent().getClassName());
        // The map is tapped and read with the same steps as tap().
        activity.findViewById(R.id.supreme_reservation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());

        assertEquals("tel:+1 480 555 0100", tap(activity, R.id.customer_service_phone).getDataString());
        assertEquals("mailto:help@fairway.example.com", tap(activity, R.id.customer_service_email).getDataString());
        Intent web = tap(activity, R.id.customer_service_web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The policy link opens the web view with the terms address in its extra_url extra.
        assertEquals("https://fairway.example.com/terms", tap(activity, R.id.supreme_reservation_policy_text_view).getStringExtra("extra_url"));
    }
}
