package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.TeeTimesReservationService;

import retrofit.RestAdapter;

/**
 * A new TeeTimesReservationService proxy is created on every b() call, on the adapter
 * restAdapterProvider returns then. The factory keeps no instance, so keep the result to share it.
 */
public final class TeeTimesReservationServiceFactory implements b.a.a_2<TeeTimesReservationService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public TeeTimesReservationServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public TeeTimesReservationService b() {
    return provideTeeTimesReservationService();
  }

  public TeeTimesReservationService provideTeeTimesReservationService() {
    return b.a.b_2.a(module.createTeeTimesReservationService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<TeeTimesReservationService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new TeeTimesReservationServiceFactory(module, restAdapterProvider);
  }
}
