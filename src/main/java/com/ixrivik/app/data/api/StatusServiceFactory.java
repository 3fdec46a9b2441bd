/*
 * Supplies StatusService proxies: get() delegates to provideStatusService, which pulls a
 * RestAdapter from restAdapterProvider and has ApiModule.createStatusService build the proxy. No
 * instance is kept, so each call returns a new proxy. checkNotNull turns a null from the module
 * into a NullPointerException.
 */
package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.StatusService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusServiceFactory implements Factory<StatusService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public StatusServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public StatusService get() {
    return provideStatusService();
  }

  public StatusService provideStatusService() {
    return Preconditions.checkNotNull(module.createStatusService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatusService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new StatusServiceFactory(module, restAdapterProvider);
  }
}
