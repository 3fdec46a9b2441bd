/*
 * Checks the request headers added by the interceptor that ApiModule provides, built through its
 * generated factory with the user token preference behind a Provider. With no stored token, only
 * the user agent and API key are added. Once a token is set on the same preference, the same
 * interceptor adds it too, so the token is read at each interception and not when the interceptor
 * is made.
 */
package com.ixrivik.app.data.api;

import static org.junit.Assert.assertEquals;

import com.ixrivik.app.data.settings.prefs.SharedPreferenceStore;
import com.ixrivik.app.preferences.StringPreference;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit.RequestInterceptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestInterceptorFactoryTest {

    @Test
    public void addsUserTokenHeaderOnlyWhileATokenIsStored() {
        final StringPreference sessionToken = SharedPreferenceStore.create(RuntimeEnvironment.getApplication())
                .createStringPreference("user_token_string_preference", null);
        // The user agent and API key given here are what the first assertion expects back as
        // headers.
        RequestInterceptor interceptor = RequestInterceptorFactory.create(
                new ApiModule("http://localhost/", "key-1", "Golf/1.0", false),
                new Provider<StringPreference>() {
                    @Override
                    public StringPreference get() {
                        return sessionToken;
                    }
                }).get();

        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("User-Agent", "Golf/1.0");
        expected.put("X-Api-Key", "key-1");
        // Map equality ignores insertion order, so this checks which headers are added and their
        // values, not their order.
        assertEquals(expected, headers(interceptor));

        sessionToken.set("token-9");
        expected.put("X-Api-User-Token", "token-9");
        assertEquals(expected, headers(interceptor));
    }

    /**
     * Runs one interception against a facade that records headers and drops path and query
     * parameters; a header added twice keeps only its last value.
     */
    private static Map<String, String> headers(RequestInterceptor interceptor) {
        final Map<String, String> headers = new LinkedHashMap<>();
        interceptor.intercept(new RequestInterceptor.RequestFacade() {
            @Override public void addHeader(String name, String value) { headers.put(name, value); }
            @Override public void addPathParam(String name, String value) { }
            @Override public void addEncodedPathParam(String name, String value) { }
            @Override public void addQueryParam(String name, String value) { }
            @Override public void addEncodedQueryParam(String name, String value) { }
        });
        return headers;
    }
}
