package com.ixrivik.app.features.reservation;

import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CourseBookingResult;
import com.ixrivik.app.data.model.CreditCard;

/**
 * Drives the reservation view from repository results. Every action calls showLoading first.
 */
class ReservationPresenterImpl extends ViewPresenter<ReservationContract.ReservationView>
    implements ReservationContract.ReservationPresenter {

    final Logger logger;
    final ReservationContract.ReservationRepository repository;

    ReservationPresenterImpl(h.e_2 scheduler, ReservationContract.ReservationRepository repository, Logger logger) {
        super(scheduler);
        this.repository = repository;
        this.logger = logger;
    }

    @Override
    public void reserveWithDefaultCard(final int courseId, final int qty) {
        // getValue() is used without a null check, so a view must be attached before any action is
        // called.
        getValue().showLoading();
        addSubscription(
                repository.getCreditCards()
                        .c(new h.c.e_2<CreditCard, h.b_2<CourseBookingResult>>() {
                            @Override
                            public h.b_2<CourseBookingResult> a(CreditCard creditCard) {
                                // creditCard is null when the account has no cards, and it is
                                // passed on as is.
                                return reserveWithCard(courseId, qty, creditCard);
                            }
                        })
                        .a(getScheduler())
                        .a(createResultObserver())
        );
    }

    h.b_2<CourseBookingResult> reserveWithCard(final int courseId, final int qty, final CreditCard creditCard) {
        // No offer id is passed, so validation here uses only the course and the quantity.
        return requestValidation(courseId, qty, null)
            .a(new h.c.b_2() {
                @Override
                public void call(Object o) {
                    // The callback receives Object, so the result has to be cast.
                    onResult((CourseBookingResult) o);
                }

                public void onResult(CourseBookingResult result) {
                    // The card is shown only after a successful validation.
                    if (result.isSuccess()) getValue().showCreditCard(creditCard);
                }
            });
    }

    private h.b_2<CourseBookingResult> requestValidation(int courseId, int qty, String offerId) {
        return repository.validateTeeTime(courseId, qty, offerId)
                .a(getScheduler());
    }

    @Override
    public void confirmTeeTime(final int courseId, final int qty, final String offerId) {
        getValue().showLoading();
        addSubscription(
                requestValidation(courseId, qty, offerId)
                        .a(createResultObserver())
        );
    }

    @Override
    public void bookTeeTime(final int courseId, final int qty, final String offerId) {
        // validateTeeTime tee time
        getValue().showLoading();
        addSubscription(
                requestValidation(courseId, qty, offerId)
                .a(new h.c_2<CourseBookingResult>() {
                    @Override
                    public void w_() {
                        logger.log("--------- onComplete");
                    }

                    @Override
                    public void a(Throwable throwable) {
                        ErrorLogger.log(logger, "prepareTeeTime", throwable);
                        getValue().hideLoading();
                        getValue().showValidationError(ApiErrorType.UNKNOWN, 0, null);
                    }

                    @Override
                    public void a(CourseBookingResult result) {
                        getValue().hideLoading();
                        // Unlike createResultObserver, loading is hidden for both outcomes.
                        // Failures go to showValidationError, and success also calls showSuccess.
                        if(result.isSuccess()) {
                            getValue().showReservation(result.getCourseInfo());
                            getValue().showSuccess();
                            getValue().showTeeTime(result.getCourse());
                        } else {
                            // A missing error code, as in non-HTTP failures, is reported as 0.
                            Integer errorCode = result.getErrorCode();
                            getValue().showValidationError(result.getErrorType(), errorCode != null ? errorCode : 0, result.getErrorMessage());
                        }

                    }
                })
        );
    }

    private h.c_2<CourseBookingResult> createResultObserver() {
        return new h.c_2<CourseBookingResult>() {
            @Override
            public void w_() {
                logger.log("--------- onComplete");
            }

            @Override
            public void a(Throwable throwable) {
                ErrorLogger.log(logger, "prepareTeeTime", throwable);
                // Throwables that were not turned into a result arrive here with no code or
                // message.
                getValue().showError(ApiErrorType.UNKNOWN, 0, null);
            }

            @Override
            public void a(CourseBookingResult result) {
                // Loading is hidden here only on success.
                if (result.isSuccess()) {
                    getValue().hideLoading();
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
