/*
 * Turns user reservation actions into repository requests, and repository results into view calls.
 * Each action shows loading, subscribes to a chain whose results are delivered on the injected
 * scheduler, and registers it through addSubscription. A CourseBookingResult's success flag
 * chooses between showing the reservation and tee time or showing an error. Reserving with the
 * default card first fetches the card, then validates. createResultObserver reports failures with
 * showError, while bookTeeTime's own observer uses showValidationError.
 */
package com.ixrivik.app.features.reservation;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CourseBookingResult;
import com.ixrivik.app.data.model.CreditCard;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

class ReservationPresenterImpl extends ViewPresenter<ReservationContract.ReservationView>
    implements ReservationContract.ReservationPresenter {

    final Logger logger;
    final ReservationContract.ReservationRepository repository;

    ReservationPresenterImpl(Scheduler scheduler, ReservationContract.ReservationRepository repository, Logger logger) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public void reserveWithDefaultCard(final int courseId, final int qty) {
        // Loading is shown synchronously before subscribing; both onNext and onError of the result
        // observer hide it again.
        getValue().showLoading();
        addSubscription(
                repository.getCreditCards()
                        .flatMap(new Func1<CreditCard, Observable<CourseBookingResult>>() {
                            @Override
                            public Observable<CourseBookingResult> call(CreditCard creditCard) {
                                return reserveWithCard(courseId, qty, creditCard);
                            }
                        })
                        .observeOn(getScheduler())
                        .subscribe(createResultObserver())
        );
    }

    /**
     * Validates with a null offerId, so the card does not shape the request. The card is only
     * handed to showCreditCard when a successful result passes through doOnNext, before the
     * subscriber's onNext sees that same result.
     */
    Observable<CourseBookingResult> reserveWithCard(final int courseId, final int qty, final CreditCard creditCard) {
        return requestValidation(courseId, qty, null)
            .doOnNext(new Action1() {
                @Override
                public void call(Object o) {
                    onResult((CourseBookingResult) o);
                }

                public void onResult(CourseBookingResult result) {
                    if (result.isSuccess()) getValue().showCreditCard(creditCard);
                }
            });
    }

    /**
     * Shared by all three actions. It widens courseId to the repository's long parameter and moves
     * emissions onto getScheduler(), so observers receive results on the presenter's scheduler.
     */
    private Observable<CourseBookingResult> requestValidation(int courseId, int qty, String offerId) {
        return repository.validateTeeTime(courseId, qty, offerId)
                .observeOn(getScheduler());
    }

    @Override
    public void confirmTeeTime(final int courseId, final int qty, final String offerId) {
        getValue().showLoading();
        addSubscription(
                requestValidation(courseId, qty, offerId)
                        .subscribe(createResultObserver())
        );
    }

    @Override
    public void bookTeeTime(final int courseId, final int qty, final String offerId) {
        // validateTeeTime tee time
        getValue().showLoading();
        addSubscription(
                requestValidation(courseId, qty, offerId)
                .subscribe(new Observer<CourseBookingResult>() {
                    @Override
                    public void onCompleted() {
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorLogger.log(logger, "prepareTeeTime", throwable);
                        getValue().hideLoading();
                        getValue().showValidationError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void onNext(CourseBookingResult result) {
                        getValue().hideLoading();
                        // As in createResultObserver, loading is hidden for both outcomes.
                        // Failures go to showValidationError, and success also calls showSuccess.
                        if(result.isSuccess()) {
                            getValue().showReservation(result.getCourseInfo());
                            getValue().showSuccess();
                            getValue().showTeeTime(result.getCourse());
                        } else {
                            Integer errorCode = result.getErrorCode();
                            // A missing error code becomes 0. An HTTP 404 from the repository
                            // arrives here as errorCode 404 with type DATA_INPUT.
                            getValue().showValidationError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                        }

                    }
                })
        );
    }

    /**
     * Builds a fresh observer per request, used by reserveWithDefaultCard and confirmTeeTime.
     */
    private Observer<CourseBookingResult> createResultObserver() {
        return new Observer<CourseBookingResult>() {
            @Override
            public void onCompleted() {
                logger.log("--------- onComplete");
            }

            @Override
            public void onError(Throwable throwable) {
                // Reached for errors not turned into results, such as a failed getCreditCards
                // call, which the repository does not recover. The view then gets UNKNOWN, code 0
                // and a null message.
                ErrorLogger.log(logger, "prepareTeeTime", throwable);
                getValue().hideLoading();
                getValue().showError(ApiErrorType.UNKNOWN, 0, null);
            }

            @Override
            public void onNext(CourseBookingResult result) {
                // Loading is hidden here for both outcomes.
                getValue().hideLoading();
                if (result.isSuccess()) {
                    getValue().showReservation(result.getCourseInfo());
                    getValue().showTeeTime(result.getCourse());
                } else {
                    Integer errorCode = result.getErrorCode();
                    getValue().showError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                }

            }
        };
    }
}
