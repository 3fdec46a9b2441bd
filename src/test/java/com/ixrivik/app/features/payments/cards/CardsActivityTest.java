/*
 * Tests CardsActivity against a real account. open makes a fresh user with two cards through
 * Wallet, keeps their ids in first and second, and waits until the card ending 1111 is on top. The
 * tests then check the picked card in payment mode, deleting by swipe and confirm, and switching
 * the default card. Each one reads the API's state afterwards through the same wallet.
 */
package com.ixrivik.app.features.payments.cards;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.Reservation;
import com.ixrivik.app.features.payments.Wallet;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CardsActivityTest {

    /**
     * Both cards expire next year, so neither counts as expired whatever today's date is.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    private Wallet wallet;
    private long first;
    private long second;

    private CardsActivity open(boolean forPayment) throws Exception {
        wallet = new Wallet();
        first = wallet.addCard("4111111111111111", 5, NEXT_YEAR);
        second = wallet.addCard("5555555555554444", 6, NEXT_YEAR);
        final CardsActivity activity = Robolectric.buildActivity(CardsActivity.class,
                CardsActivity.createIntent(RuntimeEnvironment.getApplication(), forPayment)).setup().get();
        // The first card added is the one expected on top, before any test changes the default.
        waitForPrimary(activity, "1111");
        return activity;
    }

    /**
     * Loading is asynchronous, and after a delete or default change the list reloads. The wait
     * needs both the content shown and the expected last four on top, so an old screen does not
     * pass.
     */
    private static void waitForPrimary(final CardsActivity activity, final String lastFour) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.findViewById(R.id.cards_content_layout).getVisibility() == View.VISIBLE
                        && lastFour.equals(((TextView) activity.findViewById(R.id.cards_primary_number)).getText().toString());
            }
        });
    }

    private static View otherRow(CardsActivity activity, String lastFour) {
        ListView others = (ListView) activity.findViewById(R.id.cards_other_list_view);
        // Robolectric does not lay out list rows by itself; populateItems creates them so
        // getChildAt works.
        shadowOf(others).populateItems();
        // With two cards and one on top, the other list has a single row.
        View row = others.getChildAt(0);
        assertEquals(lastFour, ((TextView) row.findViewById(R.id.credit_card_number)).getText().toString());
        return row;
    }

    /** J19: in payment mode the default card is on top, the other listed, and the picked one returned. */
    @Test
    public void paymentModeReturnsThePickedCard() throws Exception {
        CardsActivity activity = open(true);
        otherRow(activity, "4444").findViewById(R.id.credit_card_use_button).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Reservation card = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_CARD");
        assertEquals(second, (long) card.getId());
        assertTrue(activity.isFinishing());
    }

    /** J22: the delete button under a swiped card deletes it once confirmed, and the list reloads. */
    @Test
    public void swipedCardIsDeletedOnConfirm() throws Exception {
        CardsActivity activity = open(false);
        View card = activity.findViewById(R.id.cards_primary_data_layout);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A left swipe: down at x 400, then move and up at x 100, so 300 pixels leftward at a
            // fixed y of 20.
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 400 : 100, 20, 0));
        }
        // A negative translation means the card slid aside and uncovered its delete button.
        assertTrue(card.getTranslationX() < 0);
        activity.findViewById(R.id.cards_primary_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the delete, the one card left, ending 4444, becomes the one on top.
        waitForPrimary(activity, "4444");
        assertEquals(1, wallet.cards().size());
        // wallet.card returns null when no card has the id, so null shows the first card is gone
        // from the API.
        assertEquals(null, wallet.card(first));
    }

    /** J23: an other card's button makes it the default, and the list reloads with it on top. */
    @Test
    public void otherCardBecomesTheDefault() throws Exception {
        CardsActivity activity = open(false);
        otherRow(activity, "4444").findViewById(R.id.credit_card_use_button).performClick();

        waitForPrimary(activity, "4444");
        // Gson reads JSON booleans as Boolean, so they compare with true and false.
        assertEquals(true, wallet.card(second).get("is_default"));
        assertEquals(false, wallet.card(first).get("is_default"));
    }
}
