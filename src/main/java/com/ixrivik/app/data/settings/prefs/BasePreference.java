/*
 * Base class for typed SharedPreferences wrappers. It holds the store, key and default, and
 * implements presence checks and removal; subclasses supply the typed reads and writes.
 */
package com.ixrivik.app.data.settings.prefs;

import android.content.SharedPreferences;

import com.ixrivik.app.preferences.Preference;

public abstract class BasePreference<T> implements Preference<T> {

    protected final SharedPreferences preferences;
    protected final String key;
    protected final T defaultValue;

    protected BasePreference(SharedPreferences preferences, String key, T defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public void clear() {
        // apply() updates the in-memory map immediately and writes to disk in the background, so a
        // following isSet() already returns false.
        preferences.edit().remove(key).apply();
    }

    @Override
    public boolean isSet() {
        return preferences.contains(key);
    }
}
