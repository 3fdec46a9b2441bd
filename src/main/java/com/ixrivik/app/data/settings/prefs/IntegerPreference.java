/*
 * Integer preference over SharedPreferences. get and set delegate to readValue and writeValue,
 * which use getInt and putInt with the inherited key and default.
 */
package com.ixrivik.app.data.settings.prefs;

import android.content.SharedPreferences;

class IntegerPreference extends BasePreference<Integer> implements com.ixrivik.app.preferences.IntegerPreference {

    public IntegerPreference(SharedPreferences preferences, String key, int defaultValue) {
        super(preferences, key, defaultValue);
    }

    public Integer readValue() {
        // Returns the default only when the key is absent; a non-int value stored under the same
        // key makes getInt throw ClassCastException.
        return preferences.getInt(key, defaultValue);
    }

    public void writeValue(Integer listMode) {
        // A null Integer throws NullPointerException when it is unboxed for putInt.
        preferences.edit().putInt(key, listMode).apply();
    }

    @Override
    public void set(Integer value) {
        writeValue(value);
    }

    @Override
    public Integer get() {
        return readValue();
    }
}
