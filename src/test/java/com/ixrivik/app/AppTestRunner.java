package com.ixrivik.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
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

    /** Runs the main looper until the activity finishes. */
    public static void awaitFinish(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Clicks a view and runs the main looper: ButterKnife's click listeners take one click at a
     * time until it runs again.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls a stand-in as the app does, with an API key and the user's token if given: a path is
     * on the golf API, a full URL names the server. A body that starts with "{" goes as JSON, any
     * other as a form. Gives the status and the answer's body.
     */
    public static String[] request(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(path.startsWith("http") ? path
                : System.getProperty("golf.api.url") + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Api-Key", "test");
        if (token != null) {
            connection.setRequestProperty("X-Api-User-Token", token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.startsWith("{")
                    ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        Scanner answer = new Scanner(in == null ? new java.io.ByteArrayInputStream(new byte[0]) : in, "UTF-8")
                .useDelimiter("\\A");
        return new String[]{String.valueOf(status), answer.hasNext() ? answer.next() : ""};
    }

    /** A form body from name, value pairs. */
    public static String form(String... pairs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return body.toString();
    }
}
