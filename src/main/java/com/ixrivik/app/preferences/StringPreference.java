/*
 * A Preference holding a String, with a save method next to set.
 */
package com.ixrivik.app.preferences;

public interface StringPreference extends Preference<String> {

    void save(String value);
}
