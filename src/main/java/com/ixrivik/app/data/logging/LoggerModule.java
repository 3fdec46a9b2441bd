/*
 * Provides a Logger that forwards each method to Timber at a fixed priority. log and debug go out
 * at debug, info at info, the two warn forms at warning, and the three error forms at error with
 * the throwable attached.
 */
package com.ixrivik.app.data.logging;

import timber.log.Timber;

/**
 * Provides the Logger, which writes through Timber.
 */
public class LoggerModule {

    /**
     * Returns a new stateless instance on every call. Its output reaches only the Timber trees
     * planted at the time of each call.
     */
    Logger provideLogger() {
        return new Logger() {
            @Override
            public void log(String message) {
                Timber.d(message);
            }

            @Override
            public void debug(String message) {
                Timber.d(message);
            }

            @Override
            public void info(String message) {
                Timber.i(message);
            }

            @Override
            public void warn(String format, Object... args) {
                // Only this method passes arguments on, so only warn fills values into its format
                // string.
                Timber.w(format, args);
            }

            @Override
            public void warning(String message) {
                Timber.w(message);
            }

            @Override
            public void error(Throwable throwable, String message) {
                Timber.e(throwable, message);
            }

            @Override
            public void logError(Throwable throwable, String message) {
                Timber.e(throwable, message);
            }

            @Override
            public void logException(Throwable throwable, String message) {
                Timber.e(throwable, message);
            }
        };
    }
}
