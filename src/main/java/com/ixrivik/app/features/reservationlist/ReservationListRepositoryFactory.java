/*
 * Supplies ReservationListContract.Repository instances for dependency injection by delegating to
 * ReservationListModule.createRepository. Each get() reads the service and the logger from their
 * providers and asks the module for a new repository. A null result from the module is rejected
 * with NullPointerException.
 */
package com.ixrivik.app.features.reservationlist;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReservationListRepositoryFactory implements Factory<ReservationListContract.Repository> {
  private final ReservationListModule module;
  private final Provider<ReservationsService> serviceProvider;
  private final Provider<Logger> loggerProvider;

  public ReservationListRepositoryFactory(ReservationListModule module, Provider<ReservationsService> serviceProvider, Provider<Logger> loggerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReservationListContract.Repository get() {
    // The providers are read on every call, so nothing is cached between calls.
    return checkNotNull(this.module.createRepository(this.serviceProvider.get(), this.loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as Factory.
   */
  public static Factory<ReservationListContract.Repository> create(ReservationListModule module, Provider<ReservationsService> serviceProvider, Provider<Logger> loggerProvider) {
    return new ReservationListRepositoryFactory(module, serviceProvider, loggerProvider);
  }
}
