/*
 * Module whose two methods build the reservation-completion interactor and presenter. The Dagger
 * factories in this package call these methods, and the interactor built by one is passed into the
 * other.
 */
package com.ixrivik.app.features.reservation.complete;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class ReservationFeatureModule {

  CompleteReservationContract.ReservationInteractor provideInteractor(ReservationsService service, Logger logger) {
    return new ReservationCompleter(service, logger);
  }

  CompleteReservationContract.CompleteReservationPresenter providePresenter(Scheduler scheduler, CompleteReservationContract.ReservationInteractor interactor, Logger logger) {
    return new CompleteReservationPresenterImpl(scheduler, interactor, logger);
  }
}
