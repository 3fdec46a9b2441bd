/*
 * Exposes the reservation details presenter through a single accessor.
 */
package com.ixrivik.app.features.reservationdetails;

public interface ReservationDetailsComponent {
  ReservationDetailsContract.Presenter getPresenter();
}
