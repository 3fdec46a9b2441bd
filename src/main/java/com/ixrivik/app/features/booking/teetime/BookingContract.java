package com.ixrivik.app.features.booking.teetime;

import com.ixrivik.app.common.callbacks.Callbacks;
import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.model.FilterOptions;

import java.util.List;

import rx.Observable;

/**
 * Contract for starting a booking: the presenter validates the chosen tee time for a number of
 * players, and the view opens the booking screen with what the validation allows.
 */
public interface BookingContract {

  interface BookingView {

    void showProgressDialog();

    void hideProgressDialog();

    void showReservationError(ApiErrorType errorType, int errorCode, String errorMessage);

    void openBookingScreen(int teeTimeId, int selectedPlayers, List<Integer> availablePlayers, String teeTimeFormatted,
                           String reservationUrl, String providerImgUrl, String rateType, String rateDesc,
                           boolean isNineHoles, boolean isRiding, Boolean hasReservationApi, String rate, String currency);
  }

  interface BookingPresenter extends Callbacks.Callback<BookingView> {
    void startBooking(int teeTimeId, int qty, String teeTimeFormatted, String providerImgUrl, String rateType,
                      String rateDesc, boolean isNineHoles, boolean isRiding, String rate, String currency);
  }

  interface BookingRepository {
    Observable<FilterOptions> validateTeeTime(int teeTimeId, int qty);
  }

}
