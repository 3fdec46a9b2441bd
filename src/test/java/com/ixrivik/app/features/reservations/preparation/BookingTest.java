/*
 * Robolectric tests of booking from the tee time list. preview() fetches providers, opens a
 * course's tee times through TeeTimesActivityTest, taps the first tee time and builds the preview
 * screen from the started intent. quote() goes on from there to the details screen. The tests
 * cover booking with a stored card, refusing without a card or without the terms, booking on a
 * provider's own site, and a tee time that another user books full. Steps wait on started intents
 * or visible views because loading is asynchronous, and TeeTimesActivityTest's cleanup runs after
 * each test.
 */
package com.ixrivik.app.features.reservations.preparation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.TeeTimeFilter;
import com.ixrivik.app.features.payments.Wallet;
import com.ixrivik.app.features.reservations.Golfer;
import com.ixrivik.app.features.reservations.completion.CompleteReservationActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivityTest;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class BookingTest {

    @After
    public void closeScreens() {
        // Reuses TeeTimesActivityTest's cleanup through a fresh instance, so screens that
        // preview() and the other steps opened through it are closed.
        new TeeTimesActivityTest().closeScreens();
    }

    /**
     * Waits with peekNextStartedActivity, which leaves the intent in place, then takes it with
     * getNextStartedActivity, so each started intent is returned once.
     */
    static Intent next(final Activity activity) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitShown(final Activity activity, final int id) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Taps the course's first tee time and opens the booking preview. */
    static Activity preview(int courseId, String holes) throws Exception {
        Golfer.fetchProviders();
        TeeTimesActivity teeTimes = TeeTimesActivityTest.open(courseId, "1", holes);
        ListView list = (ListView) TeeTimesActivityTest.page(teeTimes).findViewById(R.id.tee_times_list_view);
        // Clicks position 0 with the adapter's own view for that row, as a real tap on the first
        // tee time would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent preview = next(teeTimes);
        assertEquals(BookingIntermediateScreenActivity.class.getName(), preview.getComponent().getClassName());
        return Robolectric.buildActivity(BookingIntermediateScreenActivity.class, preview).setup().get();
    }

    /** Taps the course's first tee time and goes on through the booking preview to the quote screen. */
    public static TeeTimeDetailsActivity quote() throws Exception {
        // Course 1 with "9" as the holes argument is the course that offers booking in the app;
        // booksOnTheProvidersOwnSite uses course 5 instead.
        Activity screen = preview(1, "9");
        screen.findViewById(R.id.tee_time_intermediate_booking_btn).performClick();
        Intent details = next(screen);
        assertEquals(TeeTimeDetailsActivity.class.getName(), details.getComponent().getClassName());
        TeeTimeDetailsActivity activity = Robolectric.buildActivity(TeeTimeDetailsActivity.class, details).setup().get();
        waitShown(activity, R.id.tee_time_details_scroll_view);
        return activity;
    }

    @Test
    public void booksATeeTimeWithTheStoredCard() throws Exception {
        // Signing up stores the golfer's token in the app's preferences, so the screens below use
        // this golfer and the card saved for them.
        Golfer golfer = new Golfer(true);
        TeeTimeDetailsActivity details = quote();
        ((SwitchCompat) details.findViewById(R.id.tee_time_details_conditions_switch)).setChecked(true);
        details.findViewById(R.id.tee_time_details_book_button).performClick();
        Intent complete = next(details);
        assertEquals(CompleteReservationActivity.class.getName(), complete.getComponent().getClassName());
        final Activity done = Robolectric.buildActivity(CompleteReservationActivity.class, complete).setup().get();
        waitShown(done, R.id.complete_reservation_content);
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) done.findViewById(R.id.complete_reservation_number_text_view)).length() > 0;
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // The total on the completion screen must equal the total on the quote.
        assertEquals(text(details, R.id.tee_time_details_total_due), text(done, R.id.complete_reservation_total_due_fee_text_view));
        String reservations = Golfer.call("GET", "/v4/reservations", null, golfer.token);
        // The trailing comma ties the match to the whole id, so an id of 12 is not found inside
        // 123.
        assertTrue(reservations.contains("\"id\":" + text(done, R.id.complete_reservation_number_text_view) + ","));
        done.findViewById(R.id.customer_service_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:+1 480 555 0100", shadowOf(done).getNextStartedActivity().getDataString());
        done.findViewById(R.id.complete_reservation_terms_conditions_text_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://fairway.example.com/terms", shadowOf(done).getNextStartedActivity().getStringExtra("extra_url"));
    }

    @Test
    public void refusesToBookWithoutACardOrWithoutTheTerms() throws Exception {
        Golfer golfer = new Golfer(false);
        TeeTimeDetailsActivity details = quote();
        ((SwitchCompat) details.findViewById(R.id.tee_time_details_conditions_switch)).setChecked(true);
        details.findViewById(R.id.tee_time_details_book_button).performClick();
        // The no-card check comes before any request, so the alert is already there and no screen
        // has started.
        assertEquals(details.getText(R.string.activity_tee_time_details_error_no_card_message), alertMessage());
        assertNull(shadowOf(details).getNextStartedActivity());

        // The card is saved and a new quote is opened with its terms switch left off, so this time
        // only the terms are missing.
        golfer.saveCard();
        details = quote();
        details.findViewById(R.id.tee_time_details_book_button).performClick();
        assertEquals(details.getText(R.string.activity_tee_time_details_error_tc_not_accepted_message), alertMessage());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void booksOnTheProvidersOwnSite() throws Exception {
        // Course 5 is booked on the provider's site, so the in-app booking button is hidden and
        // the label reads "BOOK DIRECT".
        Activity screen = preview(5, null);
        assertEquals(View.GONE, screen.findViewById(R.id.tee_time_intermediate_booking_btn).getVisibility());
        assertEquals("BOOK DIRECT", text(screen, R.id.tee_time_option_label));
        screen.findViewById(R.id.tee_time_intermediate_view_tee_time).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extra_url").startsWith("https://teesheet.example.com/tee_times/"));
        // Opening the provider's page also closes the preview.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void opensATeeTimeWithRoomForSomeOfThePlayersAndRefusesAFullOne() throws Exception {
        // Two or four players: Barton Hills' 4:30 PM tee time, listed with room for two, opens; then
        // another golfer books its two spots.
        TeeTimesActivity teeTimes = TeeTimesActivityTest.open(4, "24", "9");
        ListView list = (ListView) TeeTimesActivityTest.page(teeTimes).findViewById(R.id.tee_times_list_view);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(BookingIntermediateScreenActivity.class.getName(), next(teeTimes).getComponent().getClassName());
        // A second user with their own card and token, separate from the tee time list's session.
        Wallet other = new Wallet();
        long card = other.addCard("4111111111111111", 5, 2040);
        String offer = AppTestRunner.request("POST", "/v4/tee_times/" + ((TeeTimeFilter) list.getAdapter().getItem(0))
                .getMinPlayers() + "/reservations/prepare?qty=2", other.token, "")[1];
        AppTestRunner.request("POST", "/v4/reservations/" + offer.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1")
                + "?credit_card_id=" + card, other.token, "");
        // The same first row is tapped again after its spots are gone, and this time the app shows
        // an error alert instead of opening the preview.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        // The full tee time gives the generic reserve error, and no new screen is started.
        assertEquals(teeTimes.getText(R.string.reserve_tee_time_error_unknown), alertMessage());
        assertNull(shadowOf(teeTimes).getNextStartedActivity());
    }

    static CharSequence text(Activity activity, int id) {
        // Returns a String typed as CharSequence, so assertEquals compares the text with String
        // equality.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Casts the latest dialog to AlertDialog, so it throws if no alert has been shown.
     */
    public static CharSequence alertMessage() {
        // Also runs what the tap posted, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }
}
