package com.ixrivik.app.data.logging;

/**
 * The app's log. warn/warning and error/logError/logException are the names callers use for the
 * same two operations.
 */
public interface Logger {

    void log(String message);

    void debug(String message);

    void info(String message);

    void warn(String format, Object... args);

    void warning(String message);

    void error(Throwable throwable, String message);

    void logError(Throwable throwable, String message);

    void logException(Throwable throwable, String message);
}
