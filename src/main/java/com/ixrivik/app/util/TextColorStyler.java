/*
 * Applies shared text colors and tab sizing to TextViews, which keeps the selected and unselected
 * states consistent across screens.
 */
package com.ixrivik.app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixrivik.golfcom.R;

public class TextColorStyler {
    /**
     * Unselected text is white and selected text uses the accent color, so switching state means
     * calling the other method.
     */
    public static void styleUnselected(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public static void styleSelected(Context context, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.accent));
    }

    public static void styleTab(TextView textView) {
        // Tabs use 20 density-independent pixels, which scale with density but not with the user's
        // font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
    }
}
