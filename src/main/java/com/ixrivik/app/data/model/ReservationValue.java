/*
 * Immutable RecentSearch built from an id, a course name returned as the query and a date returned
 * as the search time. The constructor rejects a null name or date, so equals and hashCode can use
 * both fields directly.
 */
package com.ixrivik.app.data.model;

import java.util.Date;

final class ReservationValue extends RecentSearch {

    private final long id;
    private final String courseName;
    private final Date date;

    ReservationValue(long id, String courseName, Date date) {
        this.id = id;
        if (courseName == null) {
            throw new NullPointerException("Null courseName");
        }
        this.courseName = courseName;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getQuery() {
        return courseName;
    }

    @Override
    public Date getSearchedAt() {
        return date;
    }

    @Override
    public String toString() {
        return "Reservation{"
                + "id=" + id + ", "
                + "courseName=" + courseName + ", "
                + "date=" + date
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RecentSearch) {
            RecentSearch that = (RecentSearch) o;
            return (this.id == that.getId())
                 && (this.courseName.equals(that.getQuery()))
                 && (this.date.equals(that.getSearchedAt()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into the int hash in the same way as Long.hashCode, and the compound
        // XOR narrows the result to int. Example: id 4294967296 (2^32) gives 1 ^ 2^32, whose low
        // 32 bits are 1.
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= this.courseName.hashCode();
        h *= 1000003;
        h ^= this.date.hashCode();
        return h;
    }

}
