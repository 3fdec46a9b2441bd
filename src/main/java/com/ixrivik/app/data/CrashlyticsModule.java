/*
 * Starts Fabric with the Twitter core kit and Crashlytics for the given application. It then tags
 * crash reports with the git SHA taken from string resources.
 */
package com.ixrivik.app.data;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.ixrivik.golfcom.R;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsModule {

    Fabric provideFabric(Application application, TwitterAuthConfig authConfig) {
        Fabric fabric = Fabric.with(application, new TwitterCore(authConfig), new Crashlytics());
        // This must come after Fabric.with, which registers the Crashlytics kit that getInstance
        // returns.
        Crashlytics.getInstance().core.setString("gitSha", application.getString(R.string.gitVersionSha));
        return fabric;
    }
}
