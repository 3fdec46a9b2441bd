/*
 * Wraps a map whose type is both a Map and Serializable, so it can be passed where a Serializable
 * is needed.
 */
package com.ixrivik.app.util;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap<T extends Map & Serializable> implements Serializable {

    private final T map;

    public SerializableMap( T map) {
        this.map = map;
    }

    public T getMap() {
        return map;
    }
}
