/*
 * Checks a chosen tee time with the repository and turns the answer into either the booking screen
 * or a reservation error. The progress dialog is shown before the request and hidden in both
 * onNext and onError, so it closes on either outcome. Results are observed on the constructor's
 * scheduler. BookingRepositoryImpl, which BookingModule supplies, does the io subscription itself.
 */
package com.ixrivik.app.features.booking.teetime;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.FilterOptions;

import rx.Observer;
import rx.Scheduler;

/**
 * Validates a tee time before booking and hands the result on to the view, which opens the booking
 * screen.
 */
class BookingPresenterImpl extends ViewPresenter<BookingContract.BookingView> implements BookingContract.BookingPresenter {

  private final BookingContract.BookingRepository repository;
  final Logger logger;

  BookingPresenterImpl(Scheduler scheduler, BookingContract.BookingRepository repository, Logger logger) {
    super(scheduler);
    this.repository = repository;
    this.logger = logger;
  }

  @Override
  public void startBooking(final int teeTimeId, final int qty, final String teeTimeFormatted, final String providerImgUrl,
                           final String rateType, final String rateDesc, final boolean isNineHoles, final boolean isRiding,
                           final String rate, final String currency) {
    // This is shown on the calling thread before the subscription starts, so it is visible even
    // when the answer comes back at once.
    getValue().showProgressDialog();

    addSubscription(repository.validateTeeTime(teeTimeId, qty)
            .observeOn(getScheduler())
            .subscribe(new Observer<FilterOptions>() {
              @Override
              public void onCompleted() {
                logger.log("--------- onComplete");
              }

              @Override
              public void onError(Throwable e) {
                // Errors that reach this handler, rather than arriving as unsuccessful results,
                // are shown as UNKNOWN with code 0 and no message.
                ErrorLogger.log(logger, "validateTeeTime", e);
                getValue().hideProgressDialog();
                getValue().showReservationError(ApiErrorType.UNKNOWN, 0, null);
              }

              @Override
              public void onNext(FilterOptions result) {
                getValue().hideProgressDialog();
                if (result.isSuccess()) {
                  // The validation slots fill the booking-screen parameters as
                  // BookingRepositoryImpl wrote them. getCourseIds() becomes the available player
                  // counts, getQuery() the reservation URL, and getPromoOnly() the
                  // hasReservationApi flag.
                  getValue().openBookingScreen(teeTimeId, qty, result.getCourseIds(), teeTimeFormatted,
                          result.getQuery(), providerImgUrl, rateType, rateDesc, isNineHoles, isRiding,
                          result.getPromoOnly(), rate, currency);
                } else {
                  // BookingRepositoryImpl sets a code only for HTTP failures. So a network failure
                  // is shown as NO_CONNECTION with code 0, while an HTTP 409 is shown as
                  // DATA_INPUT with 409.
                  Integer errorCode = result.getErrorCode();
                  getValue().showReservationError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                }
              }
            }));
  }
}
