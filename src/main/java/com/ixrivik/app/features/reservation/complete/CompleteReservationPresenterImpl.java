/*
 * Presenter that completes a reservation. It shows progress on the view, subscribes to the
 * interactor's Observable, and turns each ReservationResult into either a confirmation or an error
 * on the view. Results are delivered on the Scheduler passed to the constructor, and the
 * subscription is registered through addSubscription from ViewPresenter.
 */
package com.ixrivik.app.features.reservation.complete;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.ReservationResult;
import com.ixrivik.app.data.logging.Logger;

import rx.Observer;
import rx.Scheduler;

class CompleteReservationPresenterImpl extends ViewPresenter<CompleteReservationContract.CompleteReservationView>
    implements CompleteReservationContract.CompleteReservationPresenter {

  final CompleteReservationContract.ReservationInteractor interactor;
  final Logger logger;

  CompleteReservationPresenterImpl(Scheduler scheduler, CompleteReservationContract.ReservationInteractor interactor, Logger logger) {
    super(scheduler);
    this.interactor = interactor;
    this.logger = logger;

  }

  @Override
  public void completeReservation(String courseId, String teeSheetId, String token) {
    // getValue() must already return a view, because showProgress runs at once on the calling
    // thread.
    getValue().showProgress();
    // observeOn moves the callbacks onto the injected scheduler, so the view methods below run
    // there and not on the io thread the interactor subscribes on.
    addSubscription(interactor.completeReservation(courseId, teeSheetId, token)
        .observeOn(getScheduler())
        .subscribe(new Observer<ReservationResult>() {
          @Override
          public void onCompleted() {
            logger.log("--------- onComplete");
          }

          @Override
          public void onError(Throwable throwable) {
            ErrorLogger.log(logger, "completeReservation", throwable);
            // The interactor turns its own failures into results, so only errors that get past it
            // arrive here. They are reported as UNKNOWN with code 0 and no message.
            getValue().showError(ApiErrorType.UNKNOWN, 0, null);
          }

          @Override
          public void onNext(ReservationResult reservationResult) {
            if (reservationResult.isSuccess()) {
              getValue().hideProgress();
              getValue().showConfirmation(reservationResult.getReservationUrl(), reservationResult.getCourseInfo());
            } else {
              // A missing code becomes 0: for example, a NO_CONNECTION result without a code
              // reaches the view as showError(NO_CONNECTION, 0, its message).
              Integer errorCode = reservationResult.getErrorCode();
              getValue().showError(
                  reservationResult.getErrorType(), errorCode != null ? errorCode : 0,
                  reservationResult.getErrorMessage()
              );
            }
          }
        }));
  }
}
