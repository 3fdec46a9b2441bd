package com.ixrivik.app;

import android.icu.text.DateTimePatternGenerator;
import android.text.format.DateFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Locale;

/**
 * Android's SimpleDateFormat reads the stand-alone letters that ICU gives for "EEEE" ("cccc"); the
 * JVM's, which Robolectric runs, does not: the best pattern is handed on with their format forms.
 */
@Implements(DateFormat.class)
public class StandaloneDayPattern {

    @Implementation
    public static String getBestDateTimePattern(Locale locale, String skeleton) {
        return DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton).replace('c', 'E').replace('L', 'M');
    }
}
