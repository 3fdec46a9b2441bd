/*
 * Groups the three roles of the reservation-completion screen. The view shows progress, a
 * confirmation or an error. The presenter is driven by the course, tee sheet and token ids. The
 * interactor turns those same ids into an Observable of ReservationResult.
 */
package com.ixrivik.app.features.reservation.complete;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.model.ReservationResult;

import rx.Observable;

public interface CompleteReservationContract {
  interface CompleteReservationView {

    void showProgress();

    void hideProgress();

    void showConfirmation(String reservationId, CourseInfo courseInfo);

    /**
     * As the presenter calls it, errorCode is 0 when no code is known, and message may be null.
     */
    void showError(ApiErrorType apiErrorType, int errorCode, String message);
  }

  interface CompleteReservationPresenter extends Callbacks.Callback<CompleteReservationView> {

    void completeReservation(String courseId, String teeSheetId, String token);
  }

  interface ReservationInteractor {

    Observable<ReservationResult> completeReservation(String courseId, String teeSheetId, String token);
  }
}
