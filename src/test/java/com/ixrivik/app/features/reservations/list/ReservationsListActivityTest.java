/*
 * End-to-end test of the reservations list: a new golfer with a card books a tee time three days
 * ahead, and the list screen is opened. Once the list has a header row and a reservation row, the
 * test checks the upcoming header and the course name. It then taps the row and checks that the
 * detail screen is started with the booked reservation's id.
 */
package com.ixrivik.app.features.reservations.list;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.reservations.Golfer;
import com.ixrivik.app.features.reservations.detail.ReservationDetailActivity;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ReservationsListActivityTest {

    @Test
    public void listsMyUpcomingReservations() throws Exception {
        Golfer golfer = new Golfer(true);
        String id = golfer.book(2, 3);
        ReservationsListActivity activity = Robolectric.buildActivity(ReservationsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReservationsListActivity.class)).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.reservations_list_recycler_view);
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The RecyclerView only creates child views when it is laid out, so each poll
                // measures it and lays it out at 1080 by 1920 before counting.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                // Two rows are needed: the upcoming header at index 0 and the booked reservation
                // at index 1.
                return list.getChildCount() >= 2;
            }
        });
        assertEquals(activity.getString(R.string.reservations_list_header_upcoming),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_reservation_header)).getText().toString());
        assertEquals("Pinnacle Canyon Golf Club",
                ((TextView) list.getChildAt(1).findViewById(R.id.item_reservation_course_name)).getText().toString());
        // The click goes to the row's root view, which handles the tap, not to the row view the
        // RecyclerView holds.
        list.getChildAt(1).findViewById(R.id.item_reservation_item_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReservationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra is read back as an object and compared with a Long, so the id string is parsed
        // to long first.
        assertEquals(Long.parseLong(id), detail.getExtras().get("EXTRA_RESERVATION_ID"));
    }
}
