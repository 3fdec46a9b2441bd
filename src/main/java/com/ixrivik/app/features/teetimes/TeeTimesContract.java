package com.ixrivik.app.features.teetimes;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.ReservationResult2;
import com.ixrivik.app.data.model.TeeTime;
import com.ixrivik.app.data.model.TeeTimeFilter;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Contract for one course's tee-time list. The presenter loads one day's tee times with the search
 * filters, and the view receives the rows and the course.
 */
public interface TeeTimesContract {

  interface TeeTimesView {

    void onTeeTimesLoaded(List<TeeTimeFilter> teeTimes);

    void onCourseLoaded(TeeTime course);

    void showLoadingState();

    void showContentState();

    void showErrorState(ApiErrorType errorType);
  }

  interface TeeTimesPresenter extends Callbacks.Callback<TeeTimesView> {
    void loadTeeTimes(int courseId, Date date, SessionStore filters);
  }

  interface TeeTimesRepository {
    Observable<ReservationResult2> fetchTeeTimes(int courseId, Date date, SessionStore filters);
  }

}
