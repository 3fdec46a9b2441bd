/*
 * Starts mail and dialer activities. When no app can handle the intent, it shows a dialog whose
 * button opens a store search for a matching app. Both paths go through showUpdateDialog, which
 * uses AlertDialogs and AppUtils.openPlayStore.
 */
package com.ixrivik.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrivik.golfcom.R;

/**
 * Utility for launching email and phone intents.
 */
public class ContactIntents {
    public static void composeSupportEmail(Context context) {
        // The support address and subject come from string resources, and a fixed suffix is
        // appended to the subject.
        sendEmail(context, context.getString(R.string.support_email),
                  context.getString(R.string.support_subject) + "1.0.8");
    }

    public static void sendEmail(final Context context, final String emailAddress, final String emailSubject) {
        Uri uri = Uri.parse("mailto:" + emailAddress);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        // A null or empty subject is left out of the intent.
        if (!TextChecks.isNullOrEmpty(emailSubject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            showUpdateDialog(context, R.string.no_mail_app_installed, "Mail");
        }
    }

    public static void dial(final Context context, final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // The new-task flag lets the dial intent start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            showUpdateDialog(context, R.string.no_voice_call_app_installed, "Voice Calls");
        }
    }

    /**
     * The button's listener captures the context and search term, so the store search runs with
     * them when the user taps it.
     */
    public static void showUpdateDialog(final Context context, int resourceId, final String searchTerm) {

        AlertDialogs.showAlert(context, R.string.alert_title, context.getText(resourceId),
                               R.string.go_to_play_store, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.openPlayStore(context, searchTerm);
            }
        });
    }
}
