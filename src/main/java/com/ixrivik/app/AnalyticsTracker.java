package com.ixrivik.app;

import timber.log.Timber;

/**
 * Records the screens shown and the events that happen. No analytics service is part of this
 * build, so each record goes to the app's log, through Timber like the Logger.
 */
public class AnalyticsTracker {

    public void trackScreen(String screenName) {
        Timber.i("Screen: %s", screenName);
    }

    public void trackEvent(String category, String action) {
        Timber.i("Event: %s, %s", category, action);
    }
}
