package com.ixrivik.app.features.reservation.complete;

import com.ixrivik.app.data.logging.Logger;

/**
 * Factory that builds the completion presenter through ReservationFeatureModule.
 */
public final class PresenterFactory implements b.a.a_2<CompleteReservationContract.CompleteReservationPresenter> {
  private final ReservationFeatureModule module;
  private final e.a.a_2<h.e_2> schedulerProvider;
  private final e.a.a_2<CompleteReservationContract.ReservationInteractor> interactorProvider;
  private final e.a.a_2<Logger> loggerProvider;

  public PresenterFactory(ReservationFeatureModule module, e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<CompleteReservationContract.ReservationInteractor> interactorProvider, e.a.a_2<Logger> loggerProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override public CompleteReservationContract.CompleteReservationPresenter b() {
    return providePresenter();
  }

  public CompleteReservationContract.CompleteReservationPresenter providePresenter() {
    // The scheduler, interactor and logger are fetched on every call. Their order must match
    // providePresenter's parameters.
    return b.a.b_2.a(module.providePresenter(schedulerProvider.b(), interactorProvider.b(), loggerProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static b.a.a_2<CompleteReservationContract.CompleteReservationPresenter> create(ReservationFeatureModule module,
      e.a.a_2<h.e_2> schedulerProvider, e.a.a_2<CompleteReservationContract.ReservationInteractor> interactorProvider,
      e.a.a_2<Logger> loggerProvider) {
    return new PresenterFactory(module, schedulerProvider, interactorProvider, loggerProvider);
  }

}
