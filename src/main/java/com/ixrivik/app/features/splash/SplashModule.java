/*
 * Builds a new SplashPresenter from the graph's Scheduler and BooleanPreference, the latter
 * deciding which home the presenter opens.
 */
package com.ixrivik.app.features.splash;

import com.ixrivik.app.preferences.BooleanPreference;

import dagger.Module;
import dagger.Provides;
import rx.Scheduler;

@Module
public class SplashModule {

    @Provides
    SplashContract.Presenter providePresenter(Scheduler lifecycle, BooleanPreference isLoggedInPreference) {
        return new SplashPresenter( lifecycle, isLoggedInPreference);
    }

}
