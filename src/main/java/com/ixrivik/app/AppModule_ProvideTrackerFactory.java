/*
 * Builds an AnalyticsTracker on demand. get() first pulls an Application from the given provider,
 * then passes it to the module's provideTracker and rejects a null result.
 */
package com.ixrivik.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the AnalyticsTracker of AppModule.
 */
public final class AppModule_ProvideTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideTrackerFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The provider is called on every get(), before the module. If the Application provider
    // throws, no tracker is built. Because the module creates a new tracker each time, two get()
    // calls give two trackers.
    return Preconditions.checkNotNull(
        module.provideTracker(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideTrackerFactory(module, applicationProvider);
  }
}
