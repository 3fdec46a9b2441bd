/*
 * Abstract immutable value holding one int, which getMinPlayers exposes and which toString, equals
 * and hashCode use alone.
 */
package com.ixrivik.app.data.model;

abstract class TeeTime2 extends CourseFilterParcelable {
    TeeTime2(
            int id) {
        this.id = id;
    }

    private final int id;

    @Override
    public int getMinPlayers() { return id; }

    @Override
    public String toString() {
        return "TeeTimeParcelable{"
                + "id=" + id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CourseFilterParcelable with the same getMinPlayers value counts as equal.
        if (o instanceof CourseFilterParcelable) {
            CourseFilterParcelable that = (CourseFilterParcelable) o;
            return (this.id == that.getMinPlayers());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With id 5 the hash is 1 * 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= id;
        return h;
    }

}
