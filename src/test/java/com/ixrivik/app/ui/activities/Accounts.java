package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AppTestRunner;
import com.ixrivik.app.data.settings.prefs.SharedPreferenceStore;
import com.ixrivik.app.preferences.StringPreference;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * Signs users up on the golf API stand-in over HTTP and reaches the app's preferences, for tests.
 */
public class Accounts {

    public static final String PASSWORD = "Fairway#18";

    public static String uniqueEmail() {
        return "u" + System.nanoTime() + "@example.com";
    }

    /** Signs a new user up and returns the session token. */
    public static String signUp(String email, String firstName, String lastName) throws Exception {
        String body = call("POST", "/v4/users", null, "email", email,
                "password", PASSWORD, "first_name", firstName, "last_name", lastName, "address_zipcode", "85001");
        return body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** Returns the status of a call to the golf API stand-in with the given token and form. */
    public static int status(String method, String path, String token, String... form) throws Exception {
        return Integer.parseInt(AppTestRunner.request(method, path, token, form.length > 0 ? AppTestRunner.form(form) : null)[0]);
    }

    static String call(String method, String path, String token, String... form) throws Exception {
        String[] answer = AppTestRunner.request(method, path, token, form.length > 0 ? AppTestRunner.form(form) : null);
        assertTrue(answer[1], Integer.parseInt(answer[0]) < 400);
        return answer[1];
    }

    /** The app's preferences, through the store that SupremeApp hands its preference module. */
    public static SharedPreferenceStore prefs() {
        return SharedPreferenceStore.create(RuntimeEnvironment.getApplication());
    }

    /** The preference where the app keeps the signed-in user's session token. */
    public static StringPreference token() {
        return prefs().createStringPreference("user_token_string_preference", null);
    }
}
