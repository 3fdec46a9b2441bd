/*
 * Sets up the process when it starts. Logging, fonts and leak watching come first, then the object
 * graph, then injection into itself and into a session store, then the sign-in cleanup and a
 * provider fetch service. The graph is built here from modules given their concrete inputs, and
 * other code reaches it through from(context) and getAppComponent(). The order in onCreate
 * matters: the injected preference fields are read only after inject(this) has set them.
 */
package com.ixrivik.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ixrivik.app.data.DataModule;
import com.ixrivik.app.data.SessionStoreImpl;
import com.ixrivik.app.data.api.ApiModule;
import com.ixrivik.app.data.events.EventBusModule;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.logging.LoggerModule;
import com.ixrivik.app.data.preferences.PreferenceModule;
import com.ixrivik.app.data.providers.ProvidersRepositoryImpl;
import com.ixrivik.app.data.settings.prefs.SharedPreferenceStore;
import com.ixrivik.app.di.AppComponent;
import com.ixrivik.app.di.AppComponentImpl;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.services.FetchProvidersService;
import com.ixrivik.golfcom.R;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The Application. Builds the object graph from its modules and injects itself; the golf API is
 * reached at the URL of the setting golf.api.url (by default the stand-in on this machine).
 */
public class SupremeApp extends Application {

    /**
     * These fields are package-private, not private, so the members injector in this package can
     * assign them directly. They stay null until appComponent.inject(this) runs.
     */
    Logger logger;
    Fabric fabric;
    BooleanPreference staySignedInPreference;
    StringPreference fcmTokenPreference;
    StringPreference userTokenPreference;
    IntegerPreference userIdPreference;
    StringPreference userEmailPreference;
    StringPreference userAvatarPreference;
    StringPreference userNamePreference;
    StringPreference userBirthdayPreference;

    private AppComponent appComponent;
    private RefWatcher refWatcher;

    /**
     * Casts the application context, so it throws ClassCastException if the process's Application
     * is not a SupremeApp.
     */
    public static SupremeApp from(Context context) {
        return (SupremeApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Planted before anything else logs, because Timber drops calls made while no tree is
        // planted.
        Timber.plant(new Timber.DebugTree());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.app_font_helvetica_neue_regular))
                .build());
        // In LeakCanary's separate analysis process the method returns here. There appComponent
        // and refWatcher stay null and nothing below runs.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        refWatcher = LeakCanary.install(this);

        // Kept in a local so that the same instance goes into DataModule and is then injected and
        // initialized below.
        SessionStoreImpl sessionStore = new SessionStoreImpl();
        // The API base URL and key come from JVM system properties when they are set, and fall
        // back to the literals given otherwise. DataModule gets the cache directory, the
        // main-thread scheduler for delivery and the shared session store.
        appComponent = AppComponentImpl.builder()
                .loggerModule(new LoggerModule())
                .appModule(new AppModule(this))
                .dataModule(new DataModule.Builder()
                        .cacheDir(getCacheDir())
                        .deliveryScheduler(AndroidSchedulers.mainThread())
                        .providersRepository(new ProvidersRepositoryImpl(this))
                        .sessionStore(sessionStore)
                        .build())
                .preferenceModule(new PreferenceModule(SharedPreferenceStore.create(this)))
                .apiModule(new ApiModule(System.getProperty("golf.api.url", "http://127.0.0.1:8080"),
                        System.getProperty("golf.api.key", "android"), "GolfTeeTimes Android", false))
                .eventBusModule(new EventBusModule())
                .build();
        // Must come before the preference reads below, which would otherwise hit null fields.
        appComponent.inject(this);
        appComponent.inject(sessionStore);
        sessionStore.initialize();

        // Without "stay signed in" the stored session ends with the previous run.
        if (!staySignedInPreference.get()) {
            userTokenPreference.clear();
            fcmTokenPreference.clear();
            userIdPreference.clear();
            userEmailPreference.clear();
            userAvatarPreference.clear();
            userNamePreference.clear();
            userBirthdayPreference.clear();
        }
        // Started on every full process start, whether or not the session was cleared above.
        startService(new Intent(this, FetchProvidersService.class));
    }

    /**
     * Null in the LeakCanary analysis process or before onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Null under the same conditions as getAppComponent.
     */
    public RefWatcher getRefWatcher() {
        return refWatcher;
    }
}
