/*
 * A null-or-empty check that accepts any CharSequence.
 */
package com.ixrivik.app.util;

public class TextChecks {
    public static boolean isNullOrEmpty(CharSequence subject) {
        return subject == null || subject.length() == 0;
    }
}
