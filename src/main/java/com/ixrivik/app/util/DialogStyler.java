/*
 * Gives dialogs the app's look. It restyles the positive and negative buttons, and for
 * support-library dialogs also the message font. It also builds colored, custom-font title text.
 * The styling waits for the dialog's show callback, because buttons and the message view only
 * exist once the dialog is shown.
 */
package com.ixrivik.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import com.ixrivik.golfcom.R;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class DialogStyler {

    /**
     * This replaces any show listener set on the dialog earlier. The styler must be called before
     * show() for the callback to fire.
     */
    public static void styleDialog(final Context context, android.support.v7.app.AlertDialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A dialog without a positive button returns null here, so the null check skips
                // styling for it.
                Button positiveButton = ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);

                if (positiveButton != null) {
                    positiveButton.setAllCaps(false);

                    // Positive buttons use the accent color, and negative buttons use grey text,
                    // with the same font and size.
                    positiveButton.setTextColor(ContextCompat.getColor(context, R.color.accent));

                    positiveButton.setTypeface(FontSpans.kommissarTypeface(context));

                    // The 22 is in density-independent pixels, so it scales with screen density
                    // but not with the user's font-size setting.
                    positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    positiveButton.setAllCaps(true);
                }

                Button negativeButton = ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);

                if (negativeButton != null) {
                    negativeButton.setAllCaps(false);
                    negativeButton.setTextColor(ContextCompat.getColor(context, R.color.grey_text));
                    negativeButton.setTypeface(FontSpans.kommissarTypeface(context));
                    negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    negativeButton.setAllCaps(true);
                }

                // The message typeface is loaded from the asset path named in a string resource
                // each time the dialog is shown.
                Typeface helveticaNeueTypeface = TypefaceUtils.load(context.getAssets(),
                                              context.getString(R.string.app_font_helvetica_neue_regular));
                TextView textView = (TextView) ((android.support.v7.app.AlertDialog) dialog).findViewById(android.R.id.message);

                // Dialogs without a standard message view return null here, so only the buttons
                // get styled.
                if (textView != null) {
                    textView.setTypeface(helveticaNeueTypeface);
                }
            }
        });
    }

    // Styles the buttons of a framework AlertDialog; the message keeps its typeface
    public static void styleAlertDialog(final Context context, AlertDialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);

                if (positiveButton != null) {
                    positiveButton.setAllCaps(false);
                    positiveButton.setTextColor(ContextCompat.getColor(context, R.color.accent));
                    positiveButton.setTypeface(FontSpans.kommissarTypeface(context));
                    positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    positiveButton.setAllCaps(true);
                }

                Button negativeButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);

                if (negativeButton != null) {
                    negativeButton.setAllCaps(false);
                    negativeButton.setTextColor(ContextCompat.getColor(context, R.color.grey_text));
                    negativeButton.setTypeface(FontSpans.kommissarTypeface(context));
                    negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
                    negativeButton.setAllCaps(true);
                }
            }
        });
    }

    /**
     * The color span wraps the title first, and that result is then wrapped in the typeface span,
     * so both cover the whole title.
     */
    public static CharSequence primaryTitle(Context context, CharSequence title) {
        int primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
        return FontSpans.kommissarSpan(context,
                                        SpanBuilder.foregroundColored(primaryTextColor, title));
    }
}
