/*
 * String preference over SharedPreferences, in which set and save are two names for the same
 * putString write.
 */
package com.ixrivik.app.data.settings.prefs;

import android.content.SharedPreferences;

class StringPreference extends BasePreference<String> implements com.ixrivik.app.preferences.StringPreference {

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }

    public String readValue() {
        // When the key is absent the default is returned, and that default may be null.
        return preferences.getString(key, defaultValue);
    }

    public void writeValue(String listMode) {
        // SharedPreferences treats putString with null as remove, so after writing null isSet() is
        // false and get() returns the default.
        preferences.edit().putString(key, listMode).apply();
    }

    @Override
    public void set(String value) {
        writeValue(value);
    }

    @Override
    public void save(String value) {
        writeValue(value);
    }

    @Override
    public String get() {
        return readValue();
    }
}
