/*
 * Drives the password step of sign-up inside AuthActivity. contactInfoEntered fills the contact
 * step with a fresh email and waits for the password form, and each test goes on from there. One
 * test signs up and then checks the account through the API by signing in and fetching the user
 * with the stored token. One walks the validation errors in the order they are raised: password
 * rule, mismatch, terms. The last checks that the terms link opens TermsAndConditionsActivity on
 * the help URL.
 */
package com.ixrivik.app.features.auth.signup.complete;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.features.auth.terms.TermsAndConditionsActivity;
import com.ixrivik.app.ui.activities.Accounts;
import com.ixrivik.golfcom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static com.ixrivik.app.AppTestRunner.click;
import static com.ixrivik.app.features.auth.AuthTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SignUpCompleteFragmentTest {

    /** Fills the contact step and waits for the password step. */
    static AuthActivity contactInfoEntered(final String email) throws Exception {
        final AuthActivity auth = startAuth(null);
        type(auth, R.id.sign_up_contact_info_first_name_edit_text, "Ann");
        type(auth, R.id.sign_up_contact_info_last_name_edit_text, "Lee");
        type(auth, R.id.sign_up_contact_info_email_edit_text, email);
        type(auth, R.id.sign_up_contact_info_zip_edit_text, "90210");
        click(auth.findViewById(R.id.sign_up_contact_info_button));
        // The password form only appears some time after the contact step is submitted, so typing
        // into it before this wait would find no view.
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return auth.findViewById(R.id.sign_up_complete_password_edit_text) != null;
            }
        });
        return auth;
    }

    @Test
    public void signsUpANewUser() throws Exception {
        String email = Accounts.uniqueEmail();
        AuthActivity auth = contactInfoEntered(email);
        type(auth, R.id.sign_up_complete_password_edit_text, "Birdie#42");
        type(auth, R.id.sign_up_complete_confirm_edit_text, "Birdie#42");
        ((SwitchCompat) auth.findViewById(R.id.sign_up_complete_accept_switch)).setChecked(true);
        click(auth.findViewById(R.id.sign_up_complete_create_button));

        assertEquals(string(R.string.activity_sign_up_success_message), awaitAlert());
        confirmAlert();
        // Confirming the success alert is what finishes the activity with RESULT_OK, so these
        // checks must come after confirmAlert.
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // api answers with the status code as text at index 0 and the body at index 1, so a "200"
        // here proves the password typed above was stored.
        String[] signIn = api("POST", "/v4/users/sign-in", null, "email", email, "password", "Birdie#42");
        assertEquals("200", signIn[0]);
        // Accounts.token() reads the token the app saved at sign-up, so the user fetch below is
        // made as the new account.
        String token = Accounts.token().get();
        assertTrue(api("GET", "/v4/users", token)[1].contains(email));
    }

    @Test
    public void asksForAValidMatchingPasswordAndAcceptedTerms() throws Exception {
        AuthActivity auth = contactInfoEntered(Accounts.uniqueEmail());
        // "birdie42" has no uppercase letter and no symbol. Both fields match, so only the
        // password rule fails, and it shows both an alert and an inline error on the password
        // field.
        type(auth, R.id.sign_up_complete_password_edit_text, "birdie42");
        type(auth, R.id.sign_up_complete_confirm_edit_text, "birdie42");
        click(auth.findViewById(R.id.sign_up_complete_create_button));
        assertEquals(string(R.string.complete_supreme_sign_up_password_error_message), awaitAlert());
        assertEquals(string(R.string.supreme_complete_invalid_password), error(auth, R.id.sign_up_complete_password_edit_text));
        confirmAlert();

        // The password is now valid but the confirmation differs by one digit. The mismatch
        // appears only as an inline error on the confirm field; no alert is awaited.
        type(auth, R.id.sign_up_complete_password_edit_text, "Birdie#42");
        type(auth, R.id.sign_up_complete_confirm_edit_text, "Birdie#43");
        click(auth.findViewById(R.id.sign_up_complete_create_button));
        assertEquals(string(R.string.confirm_password_error), error(auth, R.id.sign_up_complete_confirm_edit_text));

        // With both fields valid and the switch never turned on, the last check left is the terms,
        // which raises its own alert and keeps the activity open.
        type(auth, R.id.sign_up_complete_confirm_edit_text, "Birdie#42");
        click(auth.findViewById(R.id.sign_up_complete_create_button));
        assertEquals(string(R.string.supreme_sign_up_complete_acceptation_error), awaitAlert());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void showsTheAppsTermsAndConditions() throws Exception {
        AuthActivity auth = contactInfoEntered(Accounts.uniqueEmail());
        click(auth.findViewById(R.id.sign_up_complete_terms_conditions_text_view));
        // Robolectric records the started activity without launching it, so the test builds it
        // from this intent itself.
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), next.getComponent().getClassName());
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, next).setup().get();
        // The WebView is taken as the first child of the content view, which is where the terms
        // activity puts its page.
        WebView page = (WebView) ((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(string(R.string.help_url_terms), shadowOf(page).getLastLoadedUrl());
    }
}
