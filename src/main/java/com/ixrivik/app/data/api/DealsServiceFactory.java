/*
 * Every get() forwards to provideDealsService, which takes an adapter from restAdapterProvider and
 * has ApiModule create a new DealsService proxy on it. Nothing is cached, so keep the result to
 * share one instance. A null from the module throws NullPointerException through checkNotNull.
 */
package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.DealsService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealsServiceFactory implements Factory<DealsService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public DealsServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public DealsService get() {
    return provideDealsService();
  }

  public DealsService provideDealsService() {
    return Preconditions.checkNotNull(module.createDealsService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealsService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new DealsServiceFactory(module, restAdapterProvider);
  }
}
