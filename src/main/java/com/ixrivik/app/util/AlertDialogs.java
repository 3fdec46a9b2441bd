/*
 * Builds and shows support-library alert dialogs with a title, a message and one or two buttons.
 * Both overloads share createAlertBuilder for the common parts, then pass the created dialog to
 * DialogStyler before showing it. Titles and button labels are string resource ids, while the
 * message is any text.
 */
package com.ixrivik.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertDialogs {

    // Presents simple dialog with static title, message and single button
    public static void showAlert(final Context context, final int title, final CharSequence message,
        final int positiveButtonTitle, final DialogInterface.OnClickListener positiveButtonOnClickListener) {
        // The dialog is created, styled and then shown, in that order.
        AlertDialog alertDialog = createAlertBuilder(context, title, message, positiveButtonTitle,
                positiveButtonOnClickListener).create();

        // Styling only registers a show listener, so it must run before show(); called afterwards,
        // the buttons would keep their default look.
        DialogStyler.styleDialog(context, alertDialog);
        alertDialog.show();
    }

    /**
     * Returns the builder rather than a dialog so the two-button overload can add a negative
     * button before create().
     */
    private static AlertDialog.Builder createAlertBuilder(Context context, int title, CharSequence message,
            int positiveButtonTitle, DialogInterface.OnClickListener positiveButtonOnClickListener) {
        return new AlertDialog.Builder(context)
                                        .setTitle(title)
                                        .setMessage(message)
                                        .setPositiveButton(positiveButtonTitle, positiveButtonOnClickListener);
    }

    // Presents simple dialog with static title, message, single positive button and a single negative button
    public static void showAlert(final Context context, final int title, final CharSequence message,
            final int positiveButtonTitle, final DialogInterface.OnClickListener positiveButtonOnClickListener,
            final int negativeButtonTitle, final DialogInterface.OnClickListener negativeButtonOnClickListener) {
        AlertDialog.Builder builder = createAlertBuilder(context, title, message, positiveButtonTitle,
                                                    positiveButtonOnClickListener);
        // The negative button is added to the shared builder; everything else matches the
        // one-button version.
        builder.setNegativeButton(negativeButtonTitle, negativeButtonOnClickListener);

        AlertDialog alertDialog = builder.create();

        DialogStyler.styleDialog(context, alertDialog);
        alertDialog.show();
    }
}
