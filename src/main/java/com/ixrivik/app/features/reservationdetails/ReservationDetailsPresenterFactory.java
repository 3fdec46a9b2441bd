/*
 * Supplies ReservationDetailsContract.Presenter instances for dependency injection by delegating
 * to ReservationDetailsModule.createPresenter. Each get() pulls a scheduler, a repository and a
 * logger from its providers and asks the module for a new presenter. It fails with
 * NullPointerException if the module returns null.
 */
package com.ixrivik.app.features.reservationdetails;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class ReservationDetailsPresenterFactory implements Factory<ReservationDetailsContract.Presenter> {
  private final ReservationDetailsModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<ReservationDetailsContract.Repository> repositoryProvider;
  private final Provider<Logger> loggerProvider;

  public ReservationDetailsPresenterFactory(ReservationDetailsModule module, Provider<Scheduler> schedulerProvider, Provider<ReservationDetailsContract.Repository> repositoryProvider, Provider<Logger> loggerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored as-is and fails later, in get().
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ReservationDetailsContract.Presenter get() {
    // The providers are queried on every call, not cached, and checkNotNull throws with the given
    // message if the module returns null.
    return checkNotNull(this.module.createPresenter(this.schedulerProvider.get(), this.repositoryProvider.get(), this.loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as Factory.
   */
  public static Factory<ReservationDetailsContract.Presenter> create(ReservationDetailsModule module, Provider<Scheduler> schedulerProvider, Provider<ReservationDetailsContract.Repository> repositoryProvider, Provider<Logger> loggerProvider) {
    return new ReservationDetailsPresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider);
  }
}
