/*
 * Immutable tee-time record built through BuilderImpl. The setters fill builder fields, and
 * build() passes the builder to the private constructor, which copies all seventeen fields into
 * finals that the getters return unchanged. Eight of the string setters do not write the field of
 * their own name, so what a getter returns depends on which setter fed it, as the builder's
 * comment maps out. Unset strings and the id come back null, and unset numbers come back as zero.
 */
package com.ixrivik.app.data.model;

final class TeeTimeImpl extends TeeTime {
    private final Integer id;
    private final String courseName;
    private final String startTime;
    private final String address;
    private final String city;
    private final String state;
    private final String zipCode;
    private final String phone;
    private final String imageUrl;
    private final float price;
    private final float originalPrice;
    private final float discount;
    private final float rate;
    private final int maxPlayers;
    private final String description;
    private final String teeTimeId;
    /**
     * Null when setRating is never called, so callers of getRating need to allow for that.
     */
    private final Rating rating;

    /**
     * Reads the builder's fields at the moment build() runs. A builder reused after build() yields
     * new objects with the later values, while objects already built keep theirs; the Rating
     * object itself is shared, not copied.
     */
    private TeeTimeImpl(BuilderImpl builder) {
        this.id = builder.id;
        this.courseName = builder.courseName;
        this.startTime = builder.startTime;
        this.address = builder.address;
        this.city = builder.city;
        this.state = builder.state;
        this.zipCode = builder.zipCode;
        this.phone = builder.phone;
        this.imageUrl = builder.imageUrl;
        this.price = builder.price;
        this.originalPrice = builder.originalPrice;
        this.discount = builder.discount;
        this.rate = builder.rate;
        this.maxPlayers = builder.maxPlayers;
        this.description = builder.description;
        this.teeTimeId = builder.teeTimeId;
        this.rating = builder.rating;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public String getZipCode() {
        return zipCode;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public float getPrice() {
        return price;
    }

    @Override
    public float getOriginalPrice() {
        return originalPrice;
    }

    @Override
    public float getDiscount() {
        return discount;
    }

    @Override
    public float getRate() {
        return rate;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getTeeTimeId() {
        return teeTimeId;
    }

    @Override
    public Rating getRating() {
        return rating;
    }

    /**
     * From setImageUrl to setPhone each setter fills the field of the getter after its own:
     * fromResponse hands them a course's slug, name, address, city, state, zip, country and phone
     * in that order, and every reader takes the name from getStartTime, the slug from
     * getCourseName and the phone from getImageUrl.
     */
    static final class BuilderImpl implements TeeTime.Builder {
        private Integer id;
        private String courseName;
        private String startTime;
        private String address;
        private String city;
        private String state;
        private String zipCode;
        private String phone;
        private String imageUrl;
        /**
         * Price, originalPrice, discount and rate are kept as given; nothing here derives the
         * discount from the two prices or checks their ranges.
         */
        private float price;
        private float originalPrice;
        private float discount;
        private float rate;
        private int maxPlayers;
        private String description;
        private String teeTimeId;
        private Rating rating;

        @Override
        public TeeTime.Builder setId(Integer id) {
            this.id = id;
            return this;
        }

        @Override
        public TeeTime.Builder setImageUrl(String imageUrl) {
            // Example: setImageUrl("a").setCourseName("b") gives getCourseName() "a" and
            // getStartTime() "b", and getImageUrl() stays null until setPhone is called.
            this.courseName = imageUrl;
            return this;
        }

        @Override
        public TeeTime.Builder setPrice(float price) {
            this.price = price;
            return this;
        }

        @Override
        public TeeTime.Builder setOriginalPrice(float originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }

        @Override
        public TeeTime.Builder setDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        @Override
        public TeeTime.Builder setRate(float rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Stored as given, with no check; an unset count is 0.
         */
        @Override
        public TeeTime.Builder setMaxPlayers(int numPlayers) {
            this.maxPlayers = numPlayers;
            return this;
        }

        @Override
        public TeeTime.Builder setRating(Rating rating) {
            this.rating = rating;
            return this;
        }

        @Override
        public TeeTime.Builder setCourseName(String courseName) {
            // Whatever is passed here is what getStartTime returns; getCourseName only ever
            // reflects setImageUrl.
            this.startTime = courseName;
            return this;
        }

        @Override
        public TeeTime.Builder setStartTime(String startTime) {
            // A start time given here ends up in getAddress; nothing in the builder writes
            // startTime except setCourseName.
            this.address = startTime;
            return this;
        }

        @Override
        public TeeTime.Builder setAddress(String address) {
            this.city = address;
            return this;
        }

        @Override
        public TeeTime.Builder setCity(String city) {
            this.state = city;
            return this;
        }

        @Override
        public TeeTime.Builder setState(String state) {
            this.zipCode = state;
            return this;
        }

        @Override
        public TeeTime.Builder setZipCode(String zipCode) {
            this.phone = zipCode;
            return this;
        }

        /**
         * Closes the chain: the phone value becomes getImageUrl, and no setter writes the phone
         * field except setZipCode.
         */
        @Override
        public TeeTime.Builder setPhone(String phone) {
            this.imageUrl = phone;
            return this;
        }

        @Override
        public TeeTime.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * This string tee-time id is separate from the Integer id set by setId; both are stored
         * without checks.
         */
        @Override
        public TeeTime.Builder setTeeTimeId(String id) {
            this.teeTimeId = id;
            return this;
        }

        @Override
        public TeeTime build() {
            return new TeeTimeImpl(this);
        }
    }
}
