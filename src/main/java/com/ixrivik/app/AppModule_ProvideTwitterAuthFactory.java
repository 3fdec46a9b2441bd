/*
 * Returns the TwitterAuthConfig that AppModule builds. It asks the module again on each get(), so
 * each call yields a new config object, and it fails with a NullPointerException if the module
 * returns null.
 */
package com.ixrivik.app;

import com.twitter.sdk.android.core.TwitterAuthConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the TwitterAuthConfig of AppModule.
 */
public final class AppModule_ProvideTwitterAuthFactory implements Factory<TwitterAuthConfig> {
  private final AppModule module;

  public AppModule_ProvideTwitterAuthFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TwitterAuthConfig get() {
    return Preconditions.checkNotNull(
        module.provideTwitterAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TwitterAuthConfig> create(AppModule module) {
    return new AppModule_ProvideTwitterAuthFactory(module);
  }
}
