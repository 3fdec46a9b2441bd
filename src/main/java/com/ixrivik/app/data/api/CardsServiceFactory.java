package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.CardsService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() call asks restAdapterProvider for an adapter and builds a new CardsService proxy on
 * it. Callers who want one instance must keep it.
 */
public final class CardsServiceFactory implements Factory<CardsService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public CardsServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public CardsService get() {
    return provideCardsService();
  }

  public CardsService provideCardsService() {
    return Preconditions.checkNotNull(module.createCardsService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardsService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new CardsServiceFactory(module, restAdapterProvider);
  }
}
