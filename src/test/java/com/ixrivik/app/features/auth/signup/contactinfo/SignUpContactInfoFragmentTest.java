/*
 * Tests the contact-info step of sign-up in AuthActivity. It covers when the submit button is
 * enabled and which field errors it raises, the Google path from account picker to a finished,
 * signed-in activity, and the switch back to sign-in when the email already has an account. Each
 * test uses a unique email, so accounts from other tests do not collide.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.ui.activities.Accounts;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;


import static com.ixrivik.app.AppTestRunner.click;
import static com.ixrivik.app.features.auth.AuthTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SignUpContactInfoFragmentTest {

    @Test
    public void asksForBothNamesAnEmailAndAFiveCharacterZip() {
        AuthActivity auth = startAuth(null);
        type(auth, R.id.sign_up_contact_info_last_name_edit_text, "Lee");
        type(auth, R.id.sign_up_contact_info_email_edit_text, "ann@example");
        type(auth, R.id.sign_up_contact_info_zip_edit_text, "9021");
        // Three fields have text but the first name is empty, so the button stays disabled;
        // enabling depends only on every field having text.
        assertFalse(auth.findViewById(R.id.sign_up_contact_info_button).isEnabled());

        type(auth, R.id.sign_up_contact_info_first_name_edit_text, "Ann");
        // Once all four fields have text the button is enabled, even though the email and the
        // four-character zip are invalid. Format is checked only on click.
        assertTrue(auth.findViewById(R.id.sign_up_contact_info_button).isEnabled());
        click(auth.findViewById(R.id.sign_up_contact_info_button));
        assertEquals(string(R.string.email_error), error(auth, R.id.sign_up_contact_info_email_edit_text));
        assertEquals(string(R.string.error_zipcode), error(auth, R.id.sign_up_contact_info_zip_edit_text));
        // Format errors show only inline on their fields, with no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signsInWithAGoogleAccount() throws Exception {
        final AuthActivity auth = startAuth(null);
        click(auth.findViewById(R.id.sign_in_google_button));
        // The Google button starts an account picker for a result; the test answers it with an
        // account name as the picker would.
        Intent picker = shadowOf(auth).getNextStartedActivityForResult().intent;
        String account = Accounts.uniqueEmail();
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        // Sign-in with the picked account finishes asynchronously, so the test waits for the
        // activity to finish before reading its result.
        AppTestRunner.awaitFinish(auth);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        String token = Accounts.token().get();
        assertTrue(api("GET", "/v4/users", token)[1].contains(account));
    }

    @Test
    public void anEmailInUseLeadsBackToSignIn() throws Exception {
        String email = Accounts.uniqueEmail();
        // The email is registered through the API first, so the form submits an address that is
        // already taken.
        Accounts.signUp(email, "Ann", "Lee");
        AuthActivity auth = startAuth(null);
        type(auth, R.id.sign_up_contact_info_first_name_edit_text, "Ann");
        type(auth, R.id.sign_up_contact_info_last_name_edit_text, "Lee");
        type(auth, R.id.sign_up_contact_info_email_edit_text, email);
        type(auth, R.id.sign_up_contact_info_zip_edit_text, "90210");
        click(auth.findViewById(R.id.sign_up_contact_info_button));
        assertEquals(string(R.string.validation_error_message_account_found), awaitAlert());
        confirmAlert();
        // Finding the sign-in email field shows the activity switched to the sign-in form after
        // the alert was confirmed.
        assertNotNull(auth.findViewById(R.id.sign_in_email_edit_text));
    }
}
