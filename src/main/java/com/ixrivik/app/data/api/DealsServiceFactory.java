package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.DealsService;

import retrofit.RestAdapter;

public final class DealsServiceFactory implements b.a.a_2<DealsService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public DealsServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    // Assertions here are active only under the -ea flag. With them off, a null argument is kept
    // and fails only when provideDealsService runs.
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public DealsService b() {
    return provideDealsService();
  }

  public DealsService provideDealsService() {
    return b.a.b_2.a(module.createDealsService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<DealsService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new DealsServiceFactory(module, restAdapterProvider);
  }
}
