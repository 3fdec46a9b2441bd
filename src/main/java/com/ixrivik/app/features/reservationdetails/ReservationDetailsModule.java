/*
 * Creates the reservation details repository and presenter, returning a new instance on each call.
 * The repository is backed by ReservationsService and by a ProvidersRepository used for course
 * lookups. The presenter works on a given Scheduler against any Repository.
 * ReservationDetailsRepositoryFactory and ReservationDetailsPresenterFactory invoke these methods.
 */
package com.ixrivik.app.features.reservationdetails;

import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

import rx.Scheduler;

public class ReservationDetailsModule {
  ReservationDetailsContract.Repository createRepository(
          ReservationsService service,
          ProvidersRepository reservationStore,
          Logger logger
  ) {
    return new ReservationDetailsRepository(service, reservationStore, logger);
  }

  ReservationDetailsContract.Presenter createPresenter(
          Scheduler scheduler,
          ReservationDetailsContract.Repository repository,
          Logger logger
  ) {
    return new ReservationDetailsPresenter(scheduler, repository, logger);
  }
}
