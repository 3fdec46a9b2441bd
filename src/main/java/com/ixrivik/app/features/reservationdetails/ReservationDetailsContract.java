/*
 * Defines the reservation details roles: the presenter loads a booking by order id through the
 * repository's Observable, then shows the view a loading state, the details or an error.
 */
package com.ixrivik.app.features.reservationdetails;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.BookingDetails;

import rx.Observable;

public interface ReservationDetailsContract {

  interface View2 {

    void showLoading();

    void showReservationDetails(BookingDetails bookingDetails);

    void showError(ApiErrorType errorType);
  }

  interface Presenter extends Callbacks.Callback<View2> {
    void load(long orderId);
  }

  interface Repository {
    Observable<BookingDetails> fetchReservationDetails(long orderId);
  }

}
