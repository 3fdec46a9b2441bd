/*
 * Loads one day of tee times for a course and moves the view between its loading, content and
 * error states. loadTeeTimes sets the loading state, then subscribes to the repository. Each
 * result is turned into rows and a course, or into an error state.
 */
package com.ixrivik.app.features.teetimes;

import com.ixrivik.app.common.util.ErrorLogger;
import com.ixrivik.app.core.presenter.ViewPresenter;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.ReservationResult2;

import java.util.Date;

import rx.Observer;
import rx.Scheduler;

/**
 * Presents one course's tee times for a day. View calls are delivered on the scheduler passed to
 * the constructor.
 */
class TeeTimesPresenterImpl extends ViewPresenter<TeeTimesContract.TeeTimesView> implements TeeTimesContract.TeeTimesPresenter {

  private final TeeTimesContract.TeeTimesRepository repository;
  final Logger logger;

  TeeTimesPresenterImpl(Scheduler scheduler, TeeTimesContract.TeeTimesRepository repository, Logger logger) {
    super(scheduler);
    this.repository = repository;
    this.logger = logger;
  }

  @Override
  public void loadTeeTimes(int courseId, Date date, SessionStore filters) {
    // This is set before subscribing, so the view is already loading even if the result arrives
    // immediately.
    getValue().showLoadingState();

    addSubscription(repository.fetchTeeTimes(courseId, date, filters)
            .observeOn(getScheduler())
            .subscribe(new Observer<ReservationResult2>() {
              @Override
              public void onCompleted() {
                logger.log("--------- onComplete");
              }

              @Override
              public void onError(Throwable e) {
                ErrorLogger.log(logger, "loadTeeTimes", e);
                // A thrown error shows UNKNOWN. There is no separate hide step, because the error
                // state replaces the loading state.
                getValue().showErrorState(ApiErrorType.UNKNOWN);
              }

              @Override
              public void onNext(ReservationResult2 result) {
                // The rows are delivered first, then the course only when it is present, then the
                // content state. This way the view has its data before it switches to content.
                if (result.isSuccess()) {
                  getValue().onTeeTimesLoaded(result.getOffers());
                  if (result.getDetails() != null) {
                    getValue().onCourseLoaded(result.getDetails());
                  }
                  getValue().showContentState();
                } else {
                  // A failed result passes the type that TeeTimesRepositoryImpl chose, for example
                  // NO_CONNECTION after a network failure. Its code and message are not shown.
                  getValue().showErrorState(result.getErrorType());
                }
              }
            }));
  }
}
