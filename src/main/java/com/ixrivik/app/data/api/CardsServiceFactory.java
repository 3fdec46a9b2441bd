package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.CardsService;

import retrofit.RestAdapter;

/**
 * Every b() call asks restAdapterProvider for an adapter and builds a new CardsService proxy on
 * it. Callers who want one instance must keep it.
 */
public final class CardsServiceFactory implements b.a.a_2<CardsService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public CardsServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public CardsService b() {
    return provideCardsService();
  }

  public CardsService provideCardsService() {
    return b.a.b_2.a(module.createCardsService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<CardsService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new CardsServiceFactory(module, restAdapterProvider);
  }
}
