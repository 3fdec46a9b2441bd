/*
 * Dagger factory for the reservation interactor. Each get() pulls a ReservationsService and a
 * Logger from their providers and passes them to ReservationFeatureModule.provideInteractor, which
 * returns a new ReservationCompleter. The constructor and the static create are two equivalent
 * ways to bind the module and providers.
 */
package com.ixrivik.app.features.reservation.complete;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReservationInteractorFactory implements Factory<CompleteReservationContract.ReservationInteractor> {
  private final ReservationFeatureModule module;
  private final Provider<ReservationsService> serviceProvider;
  private final Provider<Logger> loggerProvider;

  public ReservationInteractorFactory(ReservationFeatureModule module,
      Provider<ReservationsService> serviceProvider, Provider<Logger> loggerProvider) {
    // The null checks apply only when assertions are enabled; otherwise a bad argument shows up
    // first in provideInteractor.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override public CompleteReservationContract.ReservationInteractor get() {
    return provideInteractor();
  }

  public CompleteReservationContract.ReservationInteractor provideInteractor() {
    // Provider values are fetched on every call, so each interactor uses whatever the providers
    // return at that moment; a null result throws NullPointerException with the message shown.
    return checkNotNull(module.provideInteractor(serviceProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompleteReservationContract.ReservationInteractor> create(ReservationFeatureModule module,
      Provider<ReservationsService> serviceProvider, Provider<Logger> loggerProvider) {
    return new ReservationInteractorFactory(module, serviceProvider, loggerProvider);
  }

}
