package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.TeeTimesReservationService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new TeeTimesReservationService proxy is created on every get() call, on the adapter
 * restAdapterProvider returns then. The factory keeps no instance, so keep the result to share it.
 */
public final class TeeTimesReservationServiceFactory implements Factory<TeeTimesReservationService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public TeeTimesReservationServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public TeeTimesReservationService get() {
    return provideTeeTimesReservationService();
  }

  public TeeTimesReservationService provideTeeTimesReservationService() {
    return Preconditions.checkNotNull(module.createTeeTimesReservationService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeeTimesReservationService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new TeeTimesReservationServiceFactory(module, restAdapterProvider);
  }
}
