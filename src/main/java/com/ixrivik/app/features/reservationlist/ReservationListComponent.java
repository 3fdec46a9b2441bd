/*
 * Exposes the reservation list presenter through a single accessor.
 */
package com.ixrivik.app.features.reservationlist;

public interface ReservationListComponent {
  ReservationListContract.Presenter getPresenter();
}
