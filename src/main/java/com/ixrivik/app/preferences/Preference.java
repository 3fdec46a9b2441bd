package com.ixrivik.app.preferences;

/**
 * One stored setting, read and written by its callers through get and set.
 */
public interface Preference<T> {

    T get();

    void set(T value);

    void clear();

    boolean isSet();
}
