/*
 * Robolectric tests of the card edit screen, opened the way the cards list opens it. A wallet gets
 * two cards, the cards list is built, its single other-card row is tapped, and the intent that tap
 * started builds EditCardActivity. Each test then waits for the country label to get text, because
 * the country list loads asynchronously. The tests check saving, deleting, the country name and
 * when save is enabled, and read results back from the Wallet and the activity's result code.
 * Dialogs are found as the latest dialog, and the main looper is idled so that posted work runs.
 */
package com.ixrivik.app.features.payments.editcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.payments.Wallet;
import com.ixrivik.app.features.payments.cards.CardsActivity;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class EditCardActivityTest {

    /**
     * Computed once when the class loads, so the expiry year is always one year after the year the
     * tests run in.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    private Wallet wallet;
    /**
     * Id returned by addCard for the second card. Tests use it to read that card back from the
     * wallet or to check that it is gone.
     */
    private long card;

    /** Opens the edit screen of a second, not default, card the way the cards list does. */
    private EditCardActivity edit() throws Exception {
        wallet = new Wallet();
        wallet.addCard("4111111111111111", 5, NEXT_YEAR);
        card = wallet.addCard("5555555555554444", 6, NEXT_YEAR);
        final CardsActivity cards = Robolectric.buildActivity(CardsActivity.class,
                CardsActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        final ListView others = (ListView) cards.findViewById(R.id.cards_other_list_view);
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                // The other-cards list is expected to hold exactly one row, the second card, once
                // the cards screen has loaded.
                return others.getAdapter().getCount() == 1;
            }
        });
        // Creates the list's child views so that getChildAt(0) returns a row that can be clicked.
        shadowOf(others).populateItems();
        others.getChildAt(0).performClick();
        EditCardActivity activity = Robolectric.buildActivity(EditCardActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        waitForCountries(activity);
        return activity;
    }

    private static void waitForCountries(final EditCardActivity activity) throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return text(activity, R.id.edit_credit_card_country_text_view).length() > 0;
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Runs posted work first, so the dialog is showing before its positive button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted, such as saving or finishing, before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForDialog(final int textId) throws Exception {
        // The expected text is resolved once, outside the poll.
        final String wanted = RuntimeEnvironment.getApplication().getString(textId);
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The message view is checked for null before the cast, because the latest dialog
                // may not be the alert with the expected message yet.
                return dialog != null && dialog.isShowing() && dialog.findViewById(android.R.id.message) != null
                        && wanted.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            }
        });
    }

    /** J21: the billing details and the default switch are saved; the expiry month stays as it was. */
    @Test
    public void editedCardIsSaved() throws Exception {
        EditCardActivity activity = edit();
        // The screen is filled in from the stored card before the test changes anything.
        assertEquals("Ann Lee", text(activity, R.id.edit_credit_card_name_edit_text));
        ((EditText) activity.findViewById(R.id.edit_credit_card_city_edit_text)).setText("Dallas");
        activity.findViewById(R.id.edit_credit_card_save_switch).performClick();
        activity.findViewById(R.id.edit_credit_card_add_button).performClick();
        waitForDialog(R.string.edit_card_in_dialog_success_message);
        confirm();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Map saved = wallet.card(card);
        assertEquals("Dallas", saved.get("city"));
        // The wallet returns numbers as Double, so month and year are compared with 6.0 and
        // (double) NEXT_YEAR.
        assertEquals(6.0, saved.get("month"));
        assertEquals((double) NEXT_YEAR, saved.get("year"));
        assertEquals(true, saved.get("is_default"));
    }

    /** J22: the delete button deletes the card once confirmed and closes the screen. */
    @Test
    public void deletedCardIsGone() throws Exception {
        EditCardActivity activity = edit();
        activity.findViewById(R.id.edit_credit_card_delete_button).performClick();
        confirm();
        // Deleting finishes the screen asynchronously, so the test waits for that before reading
        // the result code.
        AppTestRunner.awaitFinish(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The wallet gives null for a card that no longer exists.
        assertNull(wallet.card(card));
    }

    /** J24: the card's country code is shown by its name from the loaded country list. */
    @Test
    public void countryIsShownByName() throws Exception {
        // The card's stored country code is only shown after edit() has waited for the country
        // list, so the label holds the name.
        assertEquals("United States", text(edit(), R.id.edit_credit_card_country_text_view));
    }

    /** Save is enabled only while the six watched fields have text; the default stays when the switch is off. */
    @Test
    public void saveNeedsEveryFieldAndKeepsTheDefaultWithTheSwitchOff() throws Exception {
        EditCardActivity activity = edit();
        View save = activity.findViewById(R.id.edit_credit_card_add_button);
        EditText zip = (EditText) activity.findViewById(R.id.edit_credit_card_zip_edit_text);
        // Clearing a single watched field is enough to disable save, and the check runs right
        // away, so the enabled state changes as soon as the text does.
        zip.setText("");
        assertFalse(save.isEnabled());
        zip.setText("73301");
        assertTrue(save.isEnabled());
        // Only the success dialog is awaited here, not confirmed, because the card has already
        // been saved when it shows.
        save.performClick();
        waitForDialog(R.string.edit_card_in_dialog_success_message);

        assertEquals("73301", wallet.card(card).get("zip"));
        // The default switch was not touched, so the card stays non-default.
        assertEquals(false, wallet.card(card).get("is_default"));
    }
}
