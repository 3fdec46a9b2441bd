/*
 * Marks a Preference whose stored value is a Boolean.
 */
package com.ixrivik.app.preferences;

public interface BooleanPreference extends Preference<Boolean> {
}
