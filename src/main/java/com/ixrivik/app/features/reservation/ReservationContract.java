/*
 * Defines the three roles of the reservation screen. The view receives course, card, result and
 * error updates. The presenter turns user requests into repository calls and view updates. The
 * repository returns validation results and the chosen credit card as RxJava Observables.
 */
package com.ixrivik.app.features.reservation;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.CourseBookingResult;
import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.model.CourseInfo;
import com.ixrivik.app.data.model.CreditCard;

import rx.Observable;

public interface ReservationContract {

    interface ReservationView {

        void showTeeTime(CourseDetails courseDetails);

        void showCreditCard(CreditCard creditCard);

        void showReservation(CourseInfo reservationInfo);

        void showLoading();

        void hideLoading();

        void showSuccess();

        void showError(ApiErrorType errorType, int errorCode, String errorMessage);

        void showValidationError(ApiErrorType reservationErrorType, int errorCode, String errorMessage);
    }

    /**
     * Extends Callbacks.Callback parameterized with ReservationView, so the presenter is typed
     * against this view through that interface.
     */
    interface ReservationPresenter extends Callbacks.Callback<ReservationView> {

        void reserveWithDefaultCard(int courseId, int golfers);

        void confirmTeeTime(int courseId, int qty, String teeOffAt);

        void bookTeeTime(int courseId, int qty, String teeOffAt);
    }

    interface ReservationRepository {

        /**
         * The offerId may be null; the presenter passes null when reserving with the default card.
         */
        Observable<CourseBookingResult> validateTeeTime(long courseId, int qty, String offerId);

        Observable<CreditCard> getCreditCards();
    }

}
