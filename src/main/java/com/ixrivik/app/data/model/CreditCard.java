/*
 * Immutable card record: all fourteen fields are final and are set once, from a Builder, through
 * the private constructor. Callers chain Builder setters and call build(), which copies the
 * builder's current values into a new card. Changing the builder afterwards does not affect cards
 * already built. build() checks nothing, so fields that were never set stay null, zero or false.
 */
package com.ixrivik.app.data.model;

/**
 * A saved payment card as the API lists it. Built field by field from a CreditCardModel.
 */
public class CreditCard {
    private final long id;
    private final String lastFour;
    private final String address1;
    private final String address2;
    private final String city;
    private final String state;
    private final String zip;
    private final String country;
    /**
     * Stored as given with no range check; a card whose builder never got a month holds 0, and the
     * same goes for year.
     */
    private final int month;
    private final int year;
    private final String cardType;
    private final String fullName;
    private final boolean isDefault;
    private final String friendlyType;

    /**
     * Private, so Builder.build is the only way to get a card.
     */
    private CreditCard(Builder builder) {
        this.id = builder.id;
        this.lastFour = builder.lastFour;
        this.address1 = builder.address1;
        this.address2 = builder.address2;
        this.city = builder.city;
        this.state = builder.state;
        this.zip = builder.zip;
        this.country = builder.country;
        this.month = builder.month;
        this.year = builder.year;
        this.cardType = builder.cardType;
        this.fullName = builder.fullName;
        this.isDefault = builder.isDefault;
        this.friendlyType = builder.friendlyType;
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public long getId() { return id; }

    public String getLastFour() { return lastFour; }

    public String getAddress1() { return address1; }

    public String getAddress2() { return address2; }

    public String getCity() { return city; }

    public String getState() { return state; }

    public String getZip() { return zip; }

    public String getCountry() { return country; }

    public int getMonth() { return month; }

    public int getYear() { return year; }

    public String getCardType() { return cardType; }

    public String getFullName() { return fullName; }

    public boolean isDefault() { return isDefault; }

    public String getFriendlyType() { return friendlyType; }

    /**
     * Mutable and unsynchronized, so one builder should not be shared across threads.
     */
    public static final class Builder {
        private long id;
        private String lastFour;
        private String address1;
        private String address2;
        private String city;
        private String state;
        private String zip;
        private String country;
        private int month;
        private int year;
        private String cardType;
        private String fullName;
        private boolean isDefault;
        private String friendlyType;

        /**
         * Each setter returns this for chaining; setting a field twice keeps the last value.
         */
        public Builder setId(long id) { this.id = id; return this; }

        public Builder setLastFour(String lastFour) { this.lastFour = lastFour; return this; }

        public Builder setAddress1(String address1) { this.address1 = address1; return this; }

        public Builder setAddress2(String address2) { this.address2 = address2; return this; }

        public Builder setCity(String city) { this.city = city; return this; }

        public Builder setState(String state) { this.state = state; return this; }

        public Builder setZip(String zip) { this.zip = zip; return this; }

        public Builder setCountry(String country) { this.country = country; return this; }

        public Builder setMonth(int month) { this.month = month; return this; }

        public Builder setYear(int year) { this.year = year; return this; }

        public Builder setCardType(String cardType) { this.cardType = cardType; return this; }

        public Builder setFullName(String fullName) { this.fullName = fullName; return this; }

        public Builder setDefault(boolean isDefault) { this.isDefault = isDefault; return this; }

        public Builder setFriendlyType(String friendlyType) { this.friendlyType = friendlyType; return this; }

        /**
         * May be called more than once. Each call yields a separate card from the values set so
         * far: build(), then setLastFour, then build() gives two cards that differ only in
         * lastFour.
         */
        public CreditCard build() {
            return new CreditCard(this);
        }
    }
}
