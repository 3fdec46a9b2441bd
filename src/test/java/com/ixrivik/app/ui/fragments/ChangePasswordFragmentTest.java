/*
 * Drives the change-password dialog on the account details screen for a fresh account made with
 * Accounts.signUp. A valid change must replace the stored token with a new one that the server
 * accepts, along with the new password; bad input must show field errors and keep the dialog open;
 * a wrong current password must open an error dialog and keep the old token. The requests finish
 * off the test thread, so the tests poll with AppTestRunner.waitUntil instead of only idling the
 * looper. openDialog sets the token before it builds the activity so the screen starts signed in.
 */
package com.ixrivik.app.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.ui.activities.AccountDetailsActivity;
import com.ixrivik.app.ui.activities.Accounts;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ChangePasswordFragmentTest {

    @Test
    public void changingThePasswordStoresTheNewSession() throws Exception {
        // A unique email lets each run sign up a new account without colliding with one from an
        // earlier run.
        final String email = Accounts.uniqueEmail();
        final String oldToken = Accounts.signUp(email, "Ann", "Lee");
        final AlertDialog dialog = openDialog(oldToken);
        // The old password must match the one the account was made with for the change to succeed,
        // so Accounts.PASSWORD is used here.
        submit(dialog, Accounts.PASSWORD, "new-secret", "new-secret");
        // The change completes asynchronously, so the test waits until the stored token is no
        // longer the old one.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !oldToken.equals(session());
            }
        });
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.change_password_succes), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The new token must authorize a request for the user, which returns status 200.
        assertEquals(200, Accounts.status("GET", "/v4/users", session()));
        // Signing in with the new password must also return 200.
        assertEquals(200, Accounts.status("POST", "/v4/users/sign-in", null, "email", email, "password", "new-secret"));
    }

    @Test
    public void submittingChecksTheThreeFields() throws Exception {
        AlertDialog dialog = openDialog(Accounts.signUp(Accounts.uniqueEmail(), "Bo", "Ray"));
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        type(dialog, R.id.fragment_change_password_old_edit_text, "1234567");
        type(dialog, R.id.fragment_change_password_new_edit_text, "7654321");
        // With the confirmation field still empty the positive button stays disabled.
        assertFalse(submit.isEnabled());
        // Both seven-character passwords get password_error and the mismatched confirmation gets
        // confirm_password_error, while the button turns enabled once all three fields are filled.
        submit(dialog, "1234567", "7654321", "7654320");
        assertTrue(submit.isEnabled());
        assertEquals(dialog.getContext().getString(R.string.password_error), error(dialog, R.id.change_password_old_input_layout));
        assertEquals(dialog.getContext().getString(R.string.password_error), error(dialog, R.id.change_password_new_input_layout));
        assertEquals(dialog.getContext().getString(R.string.confirm_password_error), error(dialog, R.id.change_password_confirm_input_layout));
        assertTrue(dialog.isShowing());
        // The dialog stays open and no later dialog replaced it, so no error dialog came from a
        // request.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() throws Exception {
        final String token = Accounts.signUp(Accounts.uniqueEmail(), "Cy", "Dee");
        final AlertDialog dialog = openDialog(token);
        submit(dialog, "not-the-password", "new-secret", "new-secret");
        // Waits for an AlertDialog other than the change-password one, which is the error shown
        // for the refused request.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog;
            }
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(dialog.getContext().getString(R.string.change_password_failed_error), message.getText().toString());
        // A refused change leaves the stored token as it was.
        assertEquals(token, session());
    }

    /**
     * Opens account details with the given token stored and EXTRA_ACCOUNT set, taps the
     * change-password row and returns the dialog that the tap opened.
     */
    private static AlertDialog openDialog(String token) {
        Accounts.token().set(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailsActivity.class).putExtra("EXTRA_ACCOUNT", true);
        AccountDetailsActivity account = Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup().get();
        AppTestRunner.click(account.findViewById(R.id.account_change_password_layout));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void submit(AlertDialog dialog, String old, String password, String confirmation) {
        type(dialog, R.id.fragment_change_password_old_edit_text, old);
        type(dialog, R.id.fragment_change_password_new_edit_text, password);
        type(dialog, R.id.fragment_change_password_confirm_edit_text, confirmation);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into the text "null", so the comparison fails instead
     * of throwing.
     */
    private static String error(AlertDialog dialog, int id) {
        return String.valueOf(((TextInputLayout) dialog.findViewById(id)).getError());
    }

    private static String session() {
        return Accounts.token().get();
    }
}
