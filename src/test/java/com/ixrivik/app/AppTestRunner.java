package com.ixrivik.app;

import android.os.Looper;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import standin.CardVault;
import standin.GolfApi;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against the app as SupremeApp joins it, with the golf API and card vault stand-ins
 * started once, on free ports of this machine, and the app pointed at them through its settings.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static boolean started;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startStandIns();
    }

    private static synchronized void startStandIns() throws InitializationError {
        if (started) {
            return;
        }
        try {
            CardVault vault = new CardVault();
            GolfApi api = new GolfApi(vault);
            System.setProperty("golf.vault.url", "http://127.0.0.1:" + vault.start(0));
            System.setProperty("golf.api.url", "http://127.0.0.1:" + api.start(0));
            started = true;
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds: requests run on background threads and
     * hand their results to the main thread.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
