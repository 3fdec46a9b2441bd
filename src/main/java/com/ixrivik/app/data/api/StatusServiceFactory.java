package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.StatusService;

import retrofit.RestAdapter;

/**
 * No state besides the module and provider. Each provideStatusService call goes back to both, so a
 * new StatusService proxy results every time.
 */
public final class StatusServiceFactory implements b.a.a_2<StatusService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public StatusServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public StatusService b() {
    return provideStatusService();
  }

  public StatusService provideStatusService() {
    return b.a.b_2.a(module.createStatusService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<StatusService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new StatusServiceFactory(module, restAdapterProvider);
  }
}
