/*
 * Supplies ReservationDetailsContract.Repository instances for dependency injection by delegating
 * to ReservationDetailsModule.createRepository. Each get() pulls the service, the
 * ProvidersRepository and the logger from their providers and asks the module for a new
 * repository. A null result from the module is rejected with NullPointerException.
 */
package com.ixrivik.app.features.reservationdetails;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReservationDetailsRepositoryFactory implements Factory<ReservationDetailsContract.Repository> {
  private final ReservationDetailsModule module;
  private final Provider<ReservationsService> serviceProvider;
  private final Provider<ProvidersRepository> reservationStoreProvider;
  private final Provider<Logger> loggerProvider;

  public ReservationDetailsRepositoryFactory(ReservationDetailsModule module, Provider<ReservationsService> serviceProvider, Provider<ProvidersRepository> reservationStoreProvider, Provider<Logger> loggerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert reservationStoreProvider != null;
    this.reservationStoreProvider = reservationStoreProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReservationDetailsContract.Repository get() {
    // The providers are read on every call, so nothing is cached between calls.
    return checkNotNull(this.module.createRepository(this.serviceProvider.get(), this.reservationStoreProvider.get(), this.loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as Factory.
   */
  public static Factory<ReservationDetailsContract.Repository> create(ReservationDetailsModule module, Provider<ReservationsService> serviceProvider, Provider<ProvidersRepository> reservationStoreProvider, Provider<Logger> loggerProvider) {
    return new ReservationDetailsRepositoryFactory(module, serviceProvider, reservationStoreProvider, loggerProvider);
  }
}
