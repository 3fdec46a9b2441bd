package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.ReservationsService;

import retrofit.RestAdapter;

/**
 * b() and provideReservationsService() are interchangeable. Each call makes a new proxy on the
 * adapter taken from restAdapterProvider, so repeated calls do not return the same object.
 */
public final class ReservationsServiceFactory implements b.a.a_2<ReservationsService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public ReservationsServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public ReservationsService b() {
    return provideReservationsService();
  }

  public ReservationsService provideReservationsService() {
    return b.a.b_2.a(module.createReservationsService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<ReservationsService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new ReservationsServiceFactory(module, restAdapterProvider);
  }
}
