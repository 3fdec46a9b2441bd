package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.TeeTimesService;

import retrofit.RestAdapter;

/**
 * b() only forwards to provideTeeTimesService. Each call asks the provider for an adapter and
 * wraps it in a new TeeTimesService proxy, with no caching here.
 */
public final class TeeTimesServiceFactory implements b.a.a_2<TeeTimesService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public TeeTimesServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public TeeTimesService b() {
    return provideTeeTimesService();
  }

  public TeeTimesService provideTeeTimesService() {
    return b.a.b_2.a(module.createTeeTimesService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<TeeTimesService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new TeeTimesServiceFactory(module, restAdapterProvider);
  }
}
