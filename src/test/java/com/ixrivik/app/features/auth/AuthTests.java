package com.ixrivik.app.features.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivik.app.AppTestRunner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Shared steps of the sign-in and sign-up tests: the screens as the app opens them, typing,
 * the dialogs they show, and the golf API stand-in over HTTP.
 */
public final class AuthTests {

    private AuthTests() {
    }

    /** AuthActivity as a booking screen starts it, with additional data to hand back. */
    public static AuthActivity startAuth(android.os.Parcelable additionalData) {
        return Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.createIntent(RuntimeEnvironment.getApplication(), additionalData, null)).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** Waits for an alert with a message (the progress dialog has none) and returns its text. */
    public static String awaitAlert() throws Exception {
        AppTestRunner.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    public static void confirmAlert() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Calls the golf API stand-in; returns the status code and the body. */
    public static String[] api(String method, String path, String token, String... form) throws Exception {
        return AppTestRunner.request(method, path, token, form.length > 0 ? AppTestRunner.form(form) : null);
    }
}
