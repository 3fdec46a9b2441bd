/*
 * Opens HomeActivity in a fresh task; the logged-in and guest entries build the same intent.
 */
package com.ixrivik.app.features.splash;

import android.content.Context;
import android.content.Intent;

import com.ixrivik.app.ui.activities.HomeActivity;

public class SplashRouter {

    private static void startWithFlags(Context context, Intent intent) {
        if (context != null) {
            // Clearing the task drops the splash screen from the back stack, so Back from home
            // does not return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static void openLoggedInHome(Context context) {
        openHome(context);
    }

    public static void openHome(Context context) {
        startWithFlags(context, HomeActivity.createIntent(context));
    }
}
