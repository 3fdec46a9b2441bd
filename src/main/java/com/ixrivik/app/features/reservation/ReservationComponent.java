/*
 * Declares the single accessor through which callers obtain the reservation presenter.
 */
package com.ixrivik.app.features.reservation;

public interface ReservationComponent {

    ReservationContract.ReservationPresenter getPresenter();
}
