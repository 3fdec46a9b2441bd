/*
 * Abstract reservation-list row, either a header or a reservation entry, tagged upcoming or past;
 * create builds the AutoValueReservationItem implementation.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.data.model.RecentSearch;

import javax.annotation.Nullable;

public abstract class ReservationItem {
  public static ReservationItem create(boolean header, boolean upcoming, @Nullable RecentSearch reservation) {
    return new AutoValueReservationItem(header, upcoming, reservation);
  }

  public abstract boolean isHeader();

  public abstract boolean isUpcoming();

  @Nullable public abstract RecentSearch getReservation();
}
