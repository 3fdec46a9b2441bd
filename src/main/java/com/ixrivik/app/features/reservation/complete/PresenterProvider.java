/*
 * Lets a component hand out the reservation-completion presenter without exposing how it was
 * built.
 */
package com.ixrivik.app.features.reservation.complete;

public interface PresenterProvider {

  CompleteReservationContract.CompleteReservationPresenter getPresenter();
}
