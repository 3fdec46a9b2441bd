/*
 * Drives AddCardActivity with a fresh user from Wallet. It checks that a complete form reaches the
 * API with the picked expiry and country, and that bad input is flagged on its field while nothing
 * is saved. fill builds the activity, types the text fields and sets the expiry and country
 * dialogs through pick. pick idles the main looper before and after, so the dialog is showing when
 * read and its OK button has taken effect. The first test starts from CardsActivity and hands the
 * result back, so the new card also shows in the list.
 */
package com.ixrivik.app.features.payments.addcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.Reservation;
import com.ixrivik.app.features.payments.Wallet;
import com.ixrivik.app.features.payments.cards.CardsActivity;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddCardActivityTest {

    /**
     * Computed once from the clock when the class loads; next year keeps the picked expiry in the
     * future whatever the current month.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Sets the pickers (id, value, ...) of the dialog just opened and presses OK. */
    static void pick(int... idsAndValues) {
        // The click that opens the dialog only posts it, so the looper must run before
        // getLatestDialog can see it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Arguments come in id-then-value pairs; an odd count would read past the array at i + 1.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((NumberPicker) dialog.findViewById(idsAndValues[i])).setValue(idsAndValues[i + 1]);
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper again lets the OK click's callbacks write the picked values into the
        // activity before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form with a good (2-series Mastercard) card expiring in January next year, billed in Canada. */
    private static AddCardActivity fill(Intent intent) throws Exception {
        final AddCardActivity activity = Robolectric.buildActivity(AddCardActivity.class, intent).setup().get();
        type(activity, R.id.add_credit_card_name_edit_text, "Ann Lee");
        type(activity, R.id.add_credit_card_number_edit_text, "2223003122003222");
        type(activity, R.id.add_credit_card_csc_edit_text, "123");
        type(activity, R.id.add_credit_card_first_address_edit_text, "1 Main St");
        type(activity, R.id.add_credit_card_city_edit_text, "Toronto");
        type(activity, R.id.add_credit_card_state_edit_text, "ON");
        type(activity, R.id.add_credit_card_zip_edit_text, "M5H 2N2");
        activity.findViewById(R.id.add_credit_card_expiration_date_text_view).performClick();
        // The month picker is zero-based. Value 0 here is saved as month 1, as the first test's
        // check shows.
        pick(R.id.fragment_expiration_year_picker, NEXT_YEAR, R.id.fragment_expiration_month_picker, 0);
        activity.findViewById(R.id.add_credit_card_country_text_view).performClick();
        // Unlike the expiry dialog, the country dialog shows up asynchronously, so the test waits
        // for a showing dialog that holds the location picker.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.fragment_location_picker) != null;
            }
        });
        // Index 1 of the location list is the country the first test expects back as "CA".
        pick(R.id.fragment_location_picker, 1);
        return activity;
    }

    /** J20: from the empty card list, a typed card goes through the vault to the golf API and shows in the list. */
    @Test
    public void addedCardIsSavedAndListed() throws Exception {
        Wallet wallet = new Wallet();
        final CardsActivity cards = Robolectric.buildActivity(CardsActivity.class,
                CardsActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // The test waits until the card list has set RESULT_OK before pressing add, so the list's
        // own startup is done.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return shadowOf(cards).getResultCode() == Activity.RESULT_OK;
            }
        });
        cards.findViewById(R.id.cards_add_new_button).performClick();
        // The add button starts AddCardActivity for a result; that same intent builds the form and
        // is used later to hand the result back.
        ShadowActivity.IntentForResult started = shadowOf(cards).getNextStartedActivityForResult();
        AddCardActivity activity = fill(started.intent);
        assertTrue(activity.findViewById(R.id.add_credit_card_add_button).isEnabled());
        activity.findViewById(R.id.add_credit_card_add_button).performClick();
        AppTestRunner.awaitFinish(activity);

        // The card comes back as a Reservation in the "EXTRA_CARD" extra, and its id is used to
        // look up what the API stored.
        Reservation card = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_CARD");
        Map saved = wallet.card(card.getId());
        // Gson reads JSON numbers as Double, hence 1.0 for January and the year cast to double.
        assertEquals(1.0, saved.get("month"));
        assertEquals((double) NEXT_YEAR, saved.get("year"));
        assertEquals("CA", saved.get("country"));
        assertEquals("Toronto", saved.get("city"));
        // Handing the add result back to the list as Android would makes the list reload. The wait
        // below ends when the primary card shows 3222, the last four of the typed number.
        shadowOf(cards).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return "3222".equals(((TextView) cards.findViewById(R.id.cards_primary_number)).getText().toString());
            }
        });
    }

    /**
     * Types a bad value, presses add and checks the field got an error. It then puts a good value
     * back, so each later check fails only on its own field.
     */
    private static void refused(AddCardActivity activity, int id, String bad, String good) {
        type(activity, id, bad);
        activity.findViewById(R.id.add_credit_card_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((TextView) activity.findViewById(id)).getError());
        type(activity, id, good);
    }

    /** Add is enabled only while the nine fields have text; a bad number, CVV or a past expiry is marked, not sent. */
    @Test
    public void badInputIsMarkedAndNotSent() throws Exception {
        Wallet wallet = new Wallet();
        AddCardActivity activity = fill(null);
        // Emptying any one of the nine fields, here the city, disables add.
        type(activity, R.id.add_credit_card_city_edit_text, "");
        assertFalse(activity.findViewById(R.id.add_credit_card_add_button).isEnabled());
        type(activity, R.id.add_credit_card_city_edit_text, "Toronto");
        assertTrue(activity.findViewById(R.id.add_credit_card_add_button).isEnabled());

        // Fifteen digits instead of sixteen, then a CVV of two digits instead of three.
        refused(activity, R.id.add_credit_card_number_edit_text, "411111111111111", "4111111111111111");
        refused(activity, R.id.add_credit_card_csc_edit_text, "12", "123");
        Calendar today = Calendar.getInstance();
        // The expiry is set through the activity's fields: the current year, with the zero-based
        // month one step before today's.
        activity.expirationYear = today.get(Calendar.YEAR);
        activity.expirationMonth = today.get(Calendar.MONTH) - 1;
        refused(activity, R.id.add_credit_card_expiration_date_text_view, "01/20", "01/30");

        assertFalse(activity.isFinishing());
        // No card in the wallet proves that none of the refused attempts reached the API.
        assertTrue(wallet.cards().isEmpty());
    }
}
