package com.ixrivik.app;

import android.app.Application;

import com.twitter.sdk.android.core.TwitterAuthConfig;

/**
 * Provides the Application, the AnalyticsTracker and the Twitter app credentials.
 */
public class AppModule {

    /**
     * The product's Twitter consumer key and secret are not part of this build.
     */
    private static final String TWITTER_KEY = "";
    private static final String TWITTER_SECRET = "";

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

    AnalyticsTracker provideTracker(Application application) {
        return new AnalyticsTracker();
    }

    TwitterAuthConfig provideTwitterAuth() {
        return new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET);
    }
}
