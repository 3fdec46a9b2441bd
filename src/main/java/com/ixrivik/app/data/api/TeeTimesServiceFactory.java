package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.TeeTimesService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() only forwards to provideTeeTimesService. Each call asks the provider for an adapter and
 * wraps it in a new TeeTimesService proxy, with no caching here.
 */
public final class TeeTimesServiceFactory implements Factory<TeeTimesService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public TeeTimesServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public TeeTimesService get() {
    return provideTeeTimesService();
  }

  public TeeTimesService provideTeeTimesService() {
    return Preconditions.checkNotNull(module.createTeeTimesService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeeTimesService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new TeeTimesServiceFactory(module, restAdapterProvider);
  }
}
