package com.ixrivik.app.preferences;

/**
 * Creates the preferences of the app, each under its key with a default value.
 */
public interface PreferenceFactory {

    StringPreference createStringPreference(String name, String defaultValue);

    BooleanPreference createBooleanPreference(String name, Boolean defaultValue);

    IntegerPreference createIntegerPreference(String name, Integer defaultValue);
}
