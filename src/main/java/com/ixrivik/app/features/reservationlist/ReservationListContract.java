/*
 * Declares the reservation list roles: the presenter pages through reservations via the
 * repository's Observable and moves the view between loading, empty, list and error states.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.RecentSearchesResult;

import java.util.List;

import rx.Observable;

public interface ReservationListContract {
  interface View2 {

    void showLoading();

    void showEmpty();

    void showReservations(List<ReservationItem> items);

    /**
     * The presenter passes 0 as errorCode when no code is known and may pass a null errorMessage.
     */
    void showError(ApiErrorType errorType, int errorCode, String errorMessage);
  }

  interface Presenter extends Callbacks.Callback<View2> {
    void loadNextPage();
  }

  interface Repository {
    Observable<RecentSearchesResult> fetchReservations(int page, int pageSize);
  }
}
