/*
 * Marks a Preference whose stored value is an Integer.
 */
package com.ixrivik.app.preferences;

public interface IntegerPreference extends Preference<Integer> {
}
