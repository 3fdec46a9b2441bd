/*
 * Builds the reservation list repository over ReservationsService, and the presenter over any
 * repository of the contract type. ReservationListRepositoryFactory and
 * ReservationListPresenterFactory call these methods.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class ReservationListModule {
  ReservationListContract.Repository createRepository(ReservationsService service, Logger logger) {
    return new ReservationListRepository(service, logger);
  }

  ReservationListContract.Presenter createPresenter(Scheduler scheduler, ReservationListContract.Repository repository, Logger logger) {
    return new ReservationListPresenter(scheduler, repository, logger);
  }
}
