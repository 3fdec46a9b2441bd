/*
 * Supplies the reservation repository and presenter, each built from the dependencies passed in.
 * The generated factories call these methods on every get().
 */
package com.ixrivik.app.features.reservation;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.services.TeeTimesReservationService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

import rx.Scheduler;

public class ReservationModule {

    /**
     * Returns a new ReservationRepositoryImpl on each call; the ProvidersRepository argument is
     * what it uses to look up course details by provider code.
     */
    ReservationContract.ReservationRepository provideRepository(TeeTimesReservationService reservationService,
                                                                CardsService cardsService,
                                                                ProvidersRepository repository,
                                                                Logger logger) {
        return new ReservationRepositoryImpl(reservationService, cardsService, repository, logger);
    }

    ReservationContract.ReservationPresenter providePresenter(Scheduler scheduler,
                                                              ReservationContract.ReservationRepository repository,
                                                              Logger logger) {
        return new ReservationPresenterImpl(scheduler, repository, logger);
    }

}
