/*
 * Dagger factory for the reservation-completion presenter. Each get() asks all three providers for
 * their current values and passes the scheduler, interactor and logger to
 * ReservationFeatureModule.providePresenter. The factory itself caches nothing, so each call
 * returns whatever the module builds, which is a new CompleteReservationPresenterImpl.
 */
package com.ixrivik.app.features.reservation.complete;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class PresenterFactory implements Factory<CompleteReservationContract.CompleteReservationPresenter> {
  private final ReservationFeatureModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<CompleteReservationContract.ReservationInteractor> interactorProvider;
  private final Provider<Logger> loggerProvider;

  public PresenterFactory(ReservationFeatureModule module, Provider<Scheduler> schedulerProvider,
      Provider<CompleteReservationContract.ReservationInteractor> interactorProvider, Provider<Logger> loggerProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null is stored and fails
    // later in providePresenter.
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override public CompleteReservationContract.CompleteReservationPresenter get() {
    return providePresenter();
  }

  public CompleteReservationContract.CompleteReservationPresenter providePresenter() {
    // A null presenter from the module is rejected here with NullPointerException and the given
    // message.
    return checkNotNull(module.providePresenter(schedulerProvider.get(), interactorProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompleteReservationContract.CompleteReservationPresenter> create(ReservationFeatureModule module,
      Provider<Scheduler> schedulerProvider, Provider<CompleteReservationContract.ReservationInteractor> interactorProvider,
      Provider<Logger> loggerProvider) {
    return new PresenterFactory(module, schedulerProvider, interactorProvider, loggerProvider);
  }

}
