package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.ReservationsService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() and provideReservationsService() are interchangeable. Each call makes a new proxy on the
 * adapter taken from restAdapterProvider, so repeated calls do not return the same object.
 */
public final class ReservationsServiceFactory implements Factory<ReservationsService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ReservationsServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public ReservationsService get() {
    return provideReservationsService();
  }

  public ReservationsService provideReservationsService() {
    return Preconditions.checkNotNull(module.createReservationsService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReservationsService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new ReservationsServiceFactory(module, restAdapterProvider);
  }
}
