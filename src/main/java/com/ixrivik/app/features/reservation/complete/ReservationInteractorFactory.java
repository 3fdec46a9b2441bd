package com.ixrivik.app.features.reservation.complete;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;

/**
 * Factory that builds the interactor through ReservationFeatureModule.
 */
public final class ReservationInteractorFactory implements b.a.a_2<CompleteReservationContract.ReservationInteractor> {
  private final ReservationFeatureModule module;
  private final e.a.a_2<ReservationsService> serviceProvider;
  private final e.a.a_2<Logger> loggerProvider;

  public ReservationInteractorFactory(ReservationFeatureModule module,
      e.a.a_2<ReservationsService> serviceProvider, e.a.a_2<Logger> loggerProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override public CompleteReservationContract.ReservationInteractor b() {
    return provideInteractor();
  }

  public CompleteReservationContract.ReservationInteractor provideInteractor() {
    // The service and logger are fetched fresh on every call. Nothing is cached here, so each call
    // yields a new interactor.
    return b.a.b_2.a(module.provideInteractor(serviceProvider.b(), loggerProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static b.a.a_2<CompleteReservationContract.ReservationInteractor> create(ReservationFeatureModule module,
      e.a.a_2<ReservationsService> serviceProvider, e.a.a_2<Logger> loggerProvider) {
    return new ReservationInteractorFactory(module, serviceProvider, loggerProvider);
  }

}
