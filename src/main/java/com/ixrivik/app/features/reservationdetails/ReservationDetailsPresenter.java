/*
 * Loads one reservation for the details view. It shows the loading state, subscribes to the
 * repository, then shows the booking or an error on the presenter's scheduler. Failed lookups
 * arrive as a BookingDetails with isSuccess false and their own error type. So onError only
 * handles throwables that get past the repository's onErrorReturn, and those are always reported
 * as UNKNOWN.
 */
package com.ixrivik.app.features.reservationdetails;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.BookingDetails;

import rx.Observer;
import rx.Scheduler;

class ReservationDetailsPresenter extends ViewPresenter<ReservationDetailsContract.View2> implements ReservationDetailsContract.Presenter {

  private final ReservationDetailsContract.Repository repository;
  final Logger logger;

  ReservationDetailsPresenter(
          Scheduler scheduler,
          ReservationDetailsContract.Repository repository,
          Logger logger
  ) {
    super(scheduler);
    this.repository = repository;
    this.logger = logger;
  }

  @Override
  public void load(long reservationId) {
    // A view must be attached before load is called, because a null view throws
    // NullPointerException here before any request starts.
    ReservationDetailsContract.View2 view = getValue();
    view.showLoading();

    // Results are observed on getScheduler(), so every view call below runs there. The
    // subscription is handed to addSubscription rather than dropped.
    addSubscription(repository.fetchReservationDetails(reservationId)
            .observeOn(getScheduler())
            .subscribe(new Observer<BookingDetails>() {
              @Override
              public void onCompleted() {
                logger.log("--------- onComplete");
              }

              @Override
              public void onError(Throwable e) {
                ErrorLogger.log(logger, "getReservationDetails", e);
                getValue().showError(ApiErrorType.UNKNOWN);
              }

              @Override
              public void onNext(BookingDetails details) {
                if (details.isSuccess()) {
                  getValue().showReservationDetails(details);
                } else {
                  getValue().showError(details.getErrorType());
                }
              }
            }));
  }
}
