// Stand-in for Crashlytics' core kit (not served by a registry; crash reporting is not rebuilt
// here): no report is sent, so the keys set on it go nowhere.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public void setString(String key, String value) {
    }
}
