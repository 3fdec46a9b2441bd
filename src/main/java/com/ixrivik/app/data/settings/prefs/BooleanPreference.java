/*
 * Boolean preference over SharedPreferences: get and set delegate to readValue and writeValue,
 * which call getBoolean and putBoolean with the inherited key and default.
 */
package com.ixrivik.app.data.settings.prefs;

import android.content.SharedPreferences;

class BooleanPreference extends BasePreference<Boolean> implements com.ixrivik.app.preferences.BooleanPreference {

    /**
     * The default is a primitive, so a null Boolean passed here fails with NullPointerException on
     * unboxing.
     */
    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        super(preferences, key, defaultValue);
    }

    public Boolean readValue() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void writeValue(Boolean listMode) {
        // A null argument also fails on unboxing before any edit is made.
        preferences.edit().putBoolean(key, listMode).apply();
    }

    @Override
    public void set(Boolean value) {
        writeValue(value);
    }

    @Override
    public Boolean get() {
        return readValue();
    }
}
