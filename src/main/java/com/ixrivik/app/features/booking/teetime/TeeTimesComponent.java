package com.ixrivik.app.features.booking.teetime;

/**
 * Exposes the booking presenter to the screens that start a booking.
 */
public interface TeeTimesComponent {
  BookingContract.BookingPresenter getPresenter();
}
