/*
 * Supplies the data layer's shared objects: an OkHttp client with an on-disk response cache and
 * 30-second timeouts, a Gson that reads timestamps as UTC, and three dependencies passed in
 * already built. Builder gathers those dependencies and refuses to build while any of them is
 * null. The factories call this module's methods on every get.
 */
package com.ixrivik.app.data;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSyntaxException;
import com.ixrivik.app.data.providers.ProvidersRepository;

import rx.Scheduler;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DataModule {

    /**
     * All four fields are non-null when the module comes from Builder, which checks them; the
     * package-private constructor itself checks nothing.
     */
    private final File cacheDir;
    private final Scheduler deliveryScheduler;
    private final ProvidersRepository providersRepository;
    private final SessionStore sessionStore;

    DataModule(File cacheDir, Scheduler deliveryScheduler, ProvidersRepository providersRepository, SessionStore sessionStore) {
        this.cacheDir = cacheDir;
        this.deliveryScheduler = deliveryScheduler;
        this.providersRepository = providersRepository;
        this.sessionStore = sessionStore;
    }

    /**
     * Each call builds a new client with its own Cache on the same directory, and
     * DataModule_ProvideHttpClientFactory calls this on every get.
     */
    OkHttpClient provideHttpClient() {
        OkHttpClient client = new OkHttpClient();
        File responseCacheDir = new File(cacheDir, "http");
        // The responses go into an http subfolder of cacheDir, capped at 50 * 1024 * 1024 =
        // 52,428,800 bytes.
        client.setCache(new Cache(responseCacheDir, 50 * 1024 * 1024 /* 50 MB */));
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        return client;
    }

    /**
     * The quoted 'Z' is literal text, not a zone field, so dates must carry that exact character
     * to parse. They are read as UTC, the zone that 'Z' names.
     */
    Gson provideGson() {
        // Created once per provideGson call and captured by the deserializer, so each Gson built
        // here has its own instance.
        final DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> {
                    // One format serves every thread that reads a response, so parsing takes turns.
                    synchronized (utcFormat) {
                        try {
                            return utcFormat.parse(json.getAsString());
                        } catch (ParseException e) {
                            // A malformed date fails the parse with the raw string as the message,
                            // rather than yielding a null Date.
                            throw new JsonSyntaxException(json.getAsString(), e);
                        }
                    }
                })
                .create();
    }

    /**
     * Returns the stored instance unchanged, so every caller shares one scheduler.
     */
    Scheduler getDeliveryScheduler() {
        return deliveryScheduler;
    }

    ProvidersRepository getProvidersRepository() {
        return providersRepository;
    }

    SessionStore getSessionStore() {
        return sessionStore;
    }

    /**
     * Collects the four dependencies. Setters may be called in any order and repeated, and the
     * last value wins.
     */
    public static class Builder {

        private File cacheDir;
        private Scheduler deliveryScheduler;
        private ProvidersRepository providersRepository;
        private SessionStore sessionStore;

        public Builder cacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder deliveryScheduler(Scheduler deliveryScheduler) {
            this.deliveryScheduler = deliveryScheduler;
            return this;
        }

        public Builder providersRepository(ProvidersRepository providersRepository) {
             this.providersRepository = providersRepository;
            return this;
        }

        public Builder sessionStore(SessionStore sessionStore) {
            this.sessionStore = sessionStore;
            return this;
        }

        /**
         * Checks run in a fixed order and only the first missing value is reported; with nothing
         * set, it throws "Missing cacheDir".
         */
        public DataModule build() {
            if (cacheDir == null) {
                throw new IllegalArgumentException("Missing cacheDir");
            }
            if (deliveryScheduler == null) {
                throw new IllegalArgumentException("Missing deliveryScheduler");
            }

            if (providersRepository == null) {
                throw new IllegalArgumentException("Missing providersRepository");
            }

            if (sessionStore == null) {
                throw new IllegalArgumentException("Missing searchFilters");
            }

            return new DataModule(cacheDir, deliveryScheduler, providersRepository, sessionStore);
        }
    }
}
