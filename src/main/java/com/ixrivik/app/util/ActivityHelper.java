/*
 * Helpers for activity housekeeping: one maps a memory-trim level to its constant's name for
 * logging, and one hides the soft keyboard. Both are static and keep no state.
 */
package com.ixrivik.app.util;

import static android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ActivityHelper {

    /**
     * The checks run from the highest threshold down, so a level between two constants takes the
     * name of the lower one. For example, 50 is below TRIM_MEMORY_MODERATE (60) but at least
     * TRIM_MEMORY_BACKGROUND (40), so it yields "TRIM_MEMORY_BACKGROUND". Anything below
     * TRIM_MEMORY_RUNNING_MODERATE (5) gives "UNKNOWN".
     */
    public static String trimMemoryLevelName(int level) {
        String levelName;
        if (level >= TRIM_MEMORY_COMPLETE) {
            levelName = "TRIM_MEMORY_COMPLETE";
        } else if (level >= TRIM_MEMORY_MODERATE) {
            levelName = "TRIM_MEMORY_MODERATE";
        } else if (level >= TRIM_MEMORY_BACKGROUND) {
            levelName = "TRIM_MEMORY_BACKGROUND";
        } else if (level >= TRIM_MEMORY_UI_HIDDEN) {
            levelName = "TRIM_MEMORY_UI_HIDDEN";
        } else if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            levelName = "TRIM_MEMORY_RUNNING_CRITICAL";
        } else if (level >= TRIM_MEMORY_RUNNING_LOW) {
            levelName = "TRIM_MEMORY_RUNNING_LOW";
        } else if (level >= TRIM_MEMORY_RUNNING_MODERATE) {
            levelName = "TRIM_MEMORY_RUNNING_MODERATE";
        } else {
            levelName = "UNKNOWN";
        }
        return levelName;
    }

    /**
     * Hide the soft keyboard if it's open
     */
    public static void hideKeyboard(Activity activity) {
        // A null activity, a missing window or no focused view makes this a no-op. The focused
        // view's window token tells the input method which window to close the keyboard for.
        if (activity != null && activity.getWindow() != null &&
                activity.getWindow().getCurrentFocus() != null) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.getWindow()
                .getCurrentFocus().getWindowToken(), 0);
        }
    }
}
