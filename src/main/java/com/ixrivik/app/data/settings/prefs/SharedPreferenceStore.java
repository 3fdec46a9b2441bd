/*
 * PreferenceFactory backed by one private SharedPreferences file named "supreme". create(Context)
 * opens that file, and each create*Preference call wraps it in a new typed preference for the
 * given key. Because all preferences share the file, two preferences created with the same name
 * read and write the same entry.
 */
package com.ixrivik.app.data.settings.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrivik.app.preferences.PreferenceFactory;

public class SharedPreferenceStore implements PreferenceFactory {
    private final SharedPreferences preferences;

    /** Convenience factory method. */
    public static SharedPreferenceStore create(Context context) {
        return new SharedPreferenceStore(context.getSharedPreferences("supreme", Context.MODE_PRIVATE));
    }

    /**
     * Private, so instances come only from create, which fixes the file name and mode.
     */
    private SharedPreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public com.ixrivik.app.preferences.StringPreference createStringPreference(String name, String defaultValue) {
        return new com.ixrivik.app.data.settings.prefs.StringPreference(preferences, name, defaultValue);
    }

    @Override
    public com.ixrivik.app.preferences.BooleanPreference createBooleanPreference(String name, Boolean defaultValue) {
        // A null defaultValue throws here because the Boolean is unboxed for the primitive
        // constructor parameter; createIntegerPreference behaves the same way.
        return new com.ixrivik.app.data.settings.prefs.BooleanPreference(preferences, name, defaultValue);
    }

    @Override
    public com.ixrivik.app.preferences.IntegerPreference createIntegerPreference(String name, Integer defaultValue) {
        return new com.ixrivik.app.data.settings.prefs.IntegerPreference(preferences, name, defaultValue);
    }
}
