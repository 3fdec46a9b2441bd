package com.ixrivik.app.common.util;

import com.ixrivik.app.data.logging.Logger;

import java.util.List;

/**
 * Static helpers the presenters and repositories call: log a failure of a named call, and the two
 * list helpers they reach through this class.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Logger logger, String call, Throwable throwable) {
        logger.logError(throwable, call + " failed");
    }

    public static void logError(Logger logger, String call, Throwable throwable) {
        log(logger, call, throwable);
    }

    public static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    public static String listToString(List<?> list) {
        return String.valueOf(list);
    }
}
