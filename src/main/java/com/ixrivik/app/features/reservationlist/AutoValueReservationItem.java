/*
 * Immutable value implementation returned by ReservationItem.create, holding a header flag, an
 * upcoming flag and an optional reservation. equals accepts any ReservationItem, not only this
 * class. It compares both flags and compares the reservation with equals, where null matches only
 * null. hashCode mixes the same three values, so equal items hash alike.
 */
package com.ixrivik.app.features.reservationlist;

import com.ixrivik.app.data.model.RecentSearch;

import javax.annotation.Nullable;

@SuppressWarnings("all")
final class AutoValueReservationItem extends ReservationItem {
  private final boolean header;
  private final boolean upcoming;
  @Nullable private final RecentSearch reservation;

  AutoValueReservationItem(final boolean header, final boolean upcoming, @Nullable final RecentSearch reservation) {
    this.header = header;
    this.upcoming = upcoming;
    this.reservation = reservation;
  }

  @Override
  public boolean isHeader() {
    return header;
  }

  @Override
  public boolean isUpcoming() {
    return upcoming;
  }

  @Nullable
  @Override
  public RecentSearch getReservation() {
    return reservation;
  }

  @Override
  public String toString() {
    return "ReservationItem{"
            + "isHeader=" + header
            + ", isUpcoming=" + upcoming
            + ", reservation=" + reservation
            + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationItem) {
      ReservationItem that = (ReservationItem) o;
      return (this.header == that.isHeader())
              && (this.upcoming == that.isUpcoming())
              && ((this.reservation == null) ? (that.getReservation() == null) : this.reservation.equals(that.getReservation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field. A boolean contributes 1231
    // for true and 1237 for false, as Boolean.hashCode does, and a null reservation contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.header ? 1231 : 1237;
    h *= 1000003;
    h ^= this.upcoming ? 1231 : 1237;
    h *= 1000003;
    h ^= (reservation == null) ? 0 : this.reservation.hashCode();
    return h;
  }
}
