package com.ixrivik.app.features.auth.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.events.LoginSuccessEvent;
import com.ixrivik.app.data.model.CourseIdParcelable;
import com.ixrivik.app.features.auth.AuthActivity;
import com.ixrivik.app.ui.activities.Accounts;
import com.ixrivik.golfcom.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static com.ixrivik.app.AppTestRunner.click;
import static com.ixrivik.app.features.auth.AuthTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SignInFragmentTest {

    /**
     * Counts LoginSuccessEvent posts during one test; JUnit makes a new instance for each test, so
     * the count starts at zero.
     */
    private int logins;

    /**
     * EventBus finds this handler by its onEvent name once the instance is registered.
     */
    public void onEvent(LoginSuccessEvent event) {
        logins++;
    }

    @Before
    public void listen() {
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Unregistering stops this instance from counting events posted by later tests.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * The stored user token, or null while none is stored, as the assertions below expect.
     */
    static String token() {
        return Accounts.token().get();
    }

    static AuthActivity openSignIn() {
        AuthActivity auth = startAuth(CourseIdParcelable.of(7));
        click(auth.findViewById(R.id.sign_up_contact_info_sign_in_text_view));
        return auth;
    }

    static void signIn(AuthActivity auth, String email) throws Exception {
        type(auth, R.id.sign_in_email_edit_text, email);
        type(auth, R.id.sign_in_password_edit_text, Accounts.PASSWORD);
        click(auth.findViewById(R.id.sign_in_button));
        // Returns once the activity is finishing, which a successful sign-in is expected to cause.
        AppTestRunner.awaitFinish(auth);
    }

    @Test
    public void signsInWithEmailAndPasswordAndHandsTheCallerItsData() throws Exception {
        String email = Accounts.uniqueEmail();
        Accounts.signUp(email, "Ann", "Lee");
        AuthActivity auth = openSignIn();
        signIn(auth, email);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent result = shadowOf(auth).getResultIntent();
        // The data given to startAuth comes back unchanged in the result.
        assertEquals(7, ((CourseIdParcelable) result.getParcelableExtra("EXTRA_ADDITIONAL_DATA")).getCourseId());
        assertEquals(1, logins);
        String[] me = api("GET", "/v4/users", token());
        assertEquals("200", me[0]);
        // The stored token must belong to this account, since the API answers with its email.
        assertTrue(me[1].contains(email));
    }

    @Test
    public void checksTheFieldsBeforeAnyRequest() {
        AuthActivity auth = openSignIn();
        type(auth, R.id.sign_in_email_edit_text, "ann@example");
        assertFalse(auth.findViewById(R.id.sign_in_button).isEnabled());
        type(auth, R.id.sign_in_password_edit_text, "Fairway");
        assertTrue(auth.findViewById(R.id.sign_in_button).isEnabled());
        click(auth.findViewById(R.id.sign_in_button));
        assertEquals(string(R.string.email_error), error(auth, R.id.sign_in_email_edit_text));
        assertEquals(string(R.string.password_error), error(auth, R.id.sign_in_password_edit_text));
        // Both fields fail their checks and no dialog appears, so no request went out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsTheServersRefusals() throws Exception {
        String email = Accounts.uniqueEmail();
        Accounts.signUp(email, "Ann", "Lee");
        AuthActivity auth = openSignIn();
        type(auth, R.id.sign_in_email_edit_text, email);
        type(auth, R.id.sign_in_password_edit_text, "Fairway#19");
        click(auth.findViewById(R.id.sign_in_button));
        assertEquals(string(R.string.supreme_sign_in_invalid_credentials), awaitAlert());
        // A refused sign-in stores no token.
        assertNull(token());

        SignInFragment screen = (SignInFragment) auth.getSupportFragmentManager().findFragmentById(R.id.auth_container);
        // Called directly on the fragment: a message is shown within the data-input text, and
        // without one the status code, 407 here, goes into the sign-up error text.
        screen.showError(ApiErrorType.DATA_INPUT, 404, "Account closed");
        assertEquals(auth.getString(R.string.error_data_input_error_string, "Account closed"), awaitAlert());
        screen.showError(ApiErrorType.DATA_INPUT, 407, null);
        assertEquals(auth.getString(R.string.sign_up_error_message, 407), awaitAlert());
    }

    @Test
    public void signsInWithFacebookAndTwitterAccounts() throws Exception {
        for (int button : new int[]{R.id.sign_in_facebook_button, R.id.sign_in_twitter_button}) {
            AuthActivity auth = openSignIn();
            click(auth.findViewById(button));
            Intent picker = shadowOf(auth).getNextStartedActivityForResult().intent;
            // nanoTime keeps the two passes from picking the same account name.
            String account = "golfer" + System.nanoTime();
            // Feeds the picker's result back as if an account had been chosen.
            shadowOf(auth).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
            AppTestRunner.awaitFinish(auth);
            assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
            assertEquals("200", api("GET", "/v4/users", token())[0]);
        }
        assertEquals(2, logins);
    }

    @Test
    public void staySignedInDecidesWhetherTheSessionOutlivesTheNextStart() throws Exception {
        String email = Accounts.uniqueEmail();
        Accounts.signUp(email, "Ann", "Lee");
        AuthActivity auth = openSignIn();
        SwitchCompat stay = (SwitchCompat) auth.findViewById(R.id.sign_in_switch);
        assertFalse(stay.isChecked());
        stay.setChecked(true);
        signIn(auth, email);
        String token = token();
        assertNotNull(token);
        SupremeApp app = (SupremeApp) RuntimeEnvironment.getApplication();
        // Runs the application's start-up again, as a new launch would; with the switch on, the
        // token survives it.
        app.onCreate();
        assertEquals(token, token());

        AuthActivity again = openSignIn();
        stay = (SwitchCompat) again.findViewById(R.id.sign_in_switch);
        // The switch shows the last choice again.
        assertTrue(stay.isChecked());
        stay.setChecked(false);
        app.onCreate();
        // Turning the switch off, with no new sign-in, is enough for the next start to drop the
        // token.
        assertNull(token());
    }
}
