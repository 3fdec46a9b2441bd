/*
 * Holds an immutable set of booking values (tee time id, quantity, formatted tee time, rate type,
 * description, rate, currency and two flags) behind the getters of AdditionalBookingData.
 * Subclasses pass every value through the single constructor, which rejects null strings, so the
 * later methods use the string fields without null checks. equals compares against any
 * AdditionalBookingData through its getters, and hashCode mixes the same nine values in the same
 * order, so the two agree.
 */
package com.ixrivik.app.data.model;

abstract class BookingInformationParcelable extends AdditionalBookingData {

    private final int teeTimeId;
    private final int qty;
    private final String teeTimeAtFormatted;
    private final String rateType;
    private final String rateDesc;
    private final String rate;
    private final String currency;
    private final boolean nineHoles;
    private final boolean riding;

    /**
     * Stores each value in parameter order, checking the five String arguments as they are
     * reached, so the first null among them throws a NullPointerException naming that argument and
     * later ones are not inspected. The int and boolean values are not checked, so zero or
     * negative ids and quantities are accepted.
     */
    BookingInformationParcelable(int teeTimeId, int qty, String teeTimeAtFormatted, String rateType,
                                 String rateDesc, String rate, String currency, boolean nineHoles,
                                 boolean riding) {
        this.teeTimeId = teeTimeId;
        this.qty = qty;
        if (teeTimeAtFormatted == null) {
            throw new NullPointerException("Null teeTimeAtFormatted");
        }
        this.teeTimeAtFormatted = teeTimeAtFormatted;
        if (rateType == null) {
            throw new NullPointerException("Null rateType");
        }
        this.rateType = rateType;
        if (rateDesc == null) {
            throw new NullPointerException("Null rateDesc");
        }
        this.rateDesc = rateDesc;
        if (rate == null) {
            throw new NullPointerException("Null rate");
        }
        this.rate = rate;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        this.nineHoles = nineHoles;
        this.riding = riding;
    }

    @Override
    public int getTeeTimeId() {
        return teeTimeId;
    }

    @Override
    public int getQty() {
        return qty;
    }

    @Override
    public String getTeeTimeAtFormatted() {
        return teeTimeAtFormatted;
    }

    @Override
    public String getRateType() {
        return rateType;
    }

    @Override
    public String getRateDesc() {
        return rateDesc;
    }

    @Override
    public String getRate() {
        return rate;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public boolean isNineHoles() {
        return nineHoles;
    }

    @Override
    public boolean isRiding() {
        return riding;
    }

    /**
     * Lists all nine values, labelling the two flags isNineHoles and isRiding rather than by their
     * field names.
     */
    @Override
    public String toString() {
        return "BookingInformationParcelable{" +
                "teeTimeId=" + teeTimeId + ", " +
                "qty=" + qty + ", " +
                "teeTimeAtFormatted=" + teeTimeAtFormatted + ", " +
                "rateType=" + rateType + ", " +
                "rateDesc=" + rateDesc + ", " +
                "rate=" + rate + ", " +
                "currency=" + currency + ", " +
                "isNineHoles=" + nineHoles + ", " +
                "isRiding=" + riding +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AdditionalBookingData, not only this class, and reads the other side through
        // its getters; if the other side returns null for a string, the matching equals call
        // returns false.
        if (o instanceof AdditionalBookingData) {
            AdditionalBookingData that = (AdditionalBookingData) o;
            return (this.teeTimeId == that.getTeeTimeId())
                 && (this.qty == that.getQty())
                 && (this.teeTimeAtFormatted.equals(that.getTeeTimeAtFormatted()))
                 && (this.rateType.equals(that.getRateType()))
                 && (this.rateDesc.equals(that.getRateDesc()))
                 && (this.rate.equals(that.getRate()))
                 && (this.currency.equals(that.getCurrency()))
                 && (this.nineHoles == that.isNineHoles())
                 && (this.riding == that.isRiding());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each value in equals order, multiplies by 1000003 and XORs in that
        // value's hash, with overflow wrapping silently; booleans contribute 1231 for true and
        // 1237 for false. Example: the first step gives 1 * 1000003 = 1000003, and a teeTimeId of
        // 5 turns that into 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.teeTimeId;
        h *= 1000003;
        h ^= this.qty;
        h *= 1000003;
        h ^= this.teeTimeAtFormatted.hashCode();
        h *= 1000003;
        h ^= this.rateType.hashCode();
        h *= 1000003;
        h ^= this.rateDesc.hashCode();
        h *= 1000003;
        h ^= this.rate.hashCode();
        h *= 1000003;
        h ^= this.currency.hashCode();
        h *= 1000003;
        h ^= this.nineHoles ? 1231 : 1237;
        h *= 1000003;
        h ^= this.riding ? 1231 : 1237;
        return h;
    }

}
