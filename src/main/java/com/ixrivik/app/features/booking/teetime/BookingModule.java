/*
 * Holds the plain factory methods that BookingRepositoryFactory and BookingPresenterFactory call.
 * provideRepository wraps the tee-times service, and providePresenter combines the scheduler,
 * repository and logger into a presenter.
 */
package com.ixrivik.app.features.booking.teetime;

import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

/**
 * Builds the booking repository and presenter. Each call builds a new instance.
 */
public class BookingModule {
  BookingContract.BookingRepository provideRepository(TeeTimesService service) {
    return new BookingRepositoryImpl(service);
  }

  BookingContract.BookingPresenter providePresenter(
          Scheduler scheduler,
          BookingContract.BookingRepository repository,
          Logger logger
  ) {
    return new BookingPresenterImpl(scheduler, repository, logger);
  }
}
