package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.model.CourseIdParcelable;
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

@RunWith(AppTestRunner.class)
public class ResetPasswordFragmentTest {

    /**
     * The clicks must come in this order: the sign-in link opens sign-in, whose forgot-password
     * link opens the reset screen; course id 3 is only data to hand back and plays no part in
     * these checks.
     */
    static AuthActivity openReset() {
        AuthActivity auth = startAuth(CourseIdParcelable.of(3));
        click(auth.findViewById(R.id.sign_up_contact_info_sign_in_text_view));
        click(auth.findViewById(R.id.sign_in_forgot_password_text_view));
        return auth;
    }

    @Test
    public void sendsAResetAndGoesBackToSignIn() throws Exception {
        String email = Accounts.uniqueEmail();
        Accounts.signUp(email, "Ann", "Lee");
        AuthActivity auth = openReset();
        type(auth, R.id.reset_password_email_edit_text, email);
        click(auth.findViewById(R.id.reset_password_button));
        assertEquals(string(R.string.activity_sign_in_reset_password_success_dialog_message), awaitAlert());
        confirmAlert();
        assertNotNull(auth.findViewById(R.id.sign_in_email_edit_text));
    }

    @Test
    public void checksTheEmailAndTellsOfAnUnknownOne() throws Exception {
        AuthActivity auth = openReset();
        // It has an @ and a domain, yet it is expected to fail the email check.
        type(auth, R.id.reset_password_email_edit_text, "nobody@example");
        click(auth.findViewById(R.id.reset_password_button));
        assertEquals(string(R.string.email_error), error(auth, R.id.reset_password_email_edit_text));
        assertNull(ShadowDialog.getLatestDialog());

        type(auth, R.id.reset_password_email_edit_text, Accounts.uniqueEmail());
        click(auth.findViewById(R.id.reset_password_button));
        assertEquals(string(R.string.activity_sign_in_reset_password_error_data_input), awaitAlert());
    }
}
