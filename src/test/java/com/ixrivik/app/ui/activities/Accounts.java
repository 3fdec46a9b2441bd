package com.ixrivik.app.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Signs users up on the golf API stand-in over HTTP and reads the app's preferences, for tests.
 */
public class Accounts {

    public static final String PASSWORD = "secret-pass";

    public static String uniqueEmail() {
        return "u" + System.nanoTime() + "@example.com";
    }

    /** Signs a new user up and returns the session token. */
    public static String signUp(String email, String firstName, String lastName) throws Exception {
        String body = call("POST", "/v4/users", null, "email", email,
                "password", PASSWORD, "first_name", firstName, "last_name", lastName, "address_zipcode", "85001");
        return body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
    }

    /** Returns the status of a call to the golf API stand-in with the given token and form. */
    public static int status(String method, String path, String token, String... form) throws Exception {
        return connect(method, path, token, form).getResponseCode();
    }

    static String call(String method, String path, String token, String... form) throws Exception {
        HttpURLConnection connection = connect(method, path, token, form);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static HttpURLConnection connect(String method, String path, String token, String... form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("golf.api.url") + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Api-Key", "test");
        if (token != null) connection.setRequestProperty("X-Api-User-Token", token);
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    /** The app's preferences file. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("supreme", Context.MODE_PRIVATE);
    }
}
