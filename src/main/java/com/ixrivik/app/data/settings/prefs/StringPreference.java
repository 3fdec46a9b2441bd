package com.ixrivik.app.data.settings.prefs;

import android.content.SharedPreferences;

class StringPreference extends BasePreference<String> implements com.ixrivik.app.common.storage.preferences.StringPreference {

    public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
        super(preferences, key, defaultValue);
    }

    public String readValue() {
        return preferences.getString(key, defaultValue);
    }

    public void writeValue(String listMode) {
        preferences.edit().putString(key, listMode).apply();
    }

    @Override
    public void setValue(Object object) {
        writeValue((String) object);
    }

    @Override
    public Object get() {
        return readValue();
    }
}
