/*
 * Holds one listing as an immutable value of thirteen fields, nine required and four optional
 * (numOptions, provider, merchantName, description), and exposes each through a CourseListing
 * accessor. The nested Builder collects fields through setters in any order. Its build names every
 * unset required field in one IllegalStateException; otherwise it passes all thirteen values to
 * the private constructor, which throws NullPointerException for any null required reference.
 * equals reads the other object through CourseListing accessors, and hashCode folds the same
 * thirteen fields in declaration order, so equal listings share a hash.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

/**
 * Accessor names differ from field names, and each getter returns one field. For example, getCity
 * returns currency, getAddress returns photoLargeUrl and getPhone returns merchantName. toString
 * and the NullPointerException messages use the field names.
 */
final class AutoValue_Deal extends CourseListing {
    private final Integer id;
    private final String name;
    private final String currency;
    private final float minPrice;
    private final float minRegularPrice;
    private final String offerUrl;
    private final Integer numOptions;
    private final String dealUrl;
    private final CourseDetails provider;
    private final String photoThumbUrl;
    private final String photoLargeUrl;
    private final String merchantName;
    private final String description;

    /**
     * Private, with the Builder as its only caller. The two prices are primitive floats, so they
     * cannot be null, and they are stored with no range or NaN check.
     */
    private AutoValue_Deal(
            Integer id,
            String name,
            String currency,
            float minPrice,
            float minRegularPrice,
            String offerUrl,
            @Nullable Integer numOptions,
            String dealUrl,
            @Nullable CourseDetails provider,
            String photoThumbUrl,
            String photoLargeUrl,
            @Nullable String merchantName,
            @Nullable String description
    ) {
        // Each required reference is checked just before it is assigned, so the first null in
        // parameter order throws and later fields are never examined. For example, a null id and a
        // null name report only "Null id". Through the Builder no null reaches these checks,
        // because build has already thrown for it.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
        this.minPrice = minPrice;
        this.minRegularPrice = minRegularPrice;
        if (offerUrl == null) {
            throw new NullPointerException("Null offerUrl");
        }
        this.offerUrl = offerUrl;
        // numOptions, like provider, merchantName and description, is optional and is stored with
        // no check.
        this.numOptions = numOptions;
        if (dealUrl == null) {
            throw new NullPointerException("Null dealUrl");
        }
        this.dealUrl = dealUrl;
        this.provider = provider;
        if (photoThumbUrl == null) {
            throw new NullPointerException("Null photoThumbUrl");
        }
        this.photoThumbUrl = photoThumbUrl;
        if (photoLargeUrl == null) {
            throw new NullPointerException("Null photoLargeUrl");
        }
        this.photoLargeUrl = photoLargeUrl;
        this.merchantName = merchantName;
        this.description = description;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getCourseName() {
        return name;
    }

    @Override
    public String getCity() {
        return currency;
    }

    @Override
    public float getPrice() {
        return minPrice;
    }

    @Override
    public float getOriginalPrice() {
        return minRegularPrice;
    }

    /**
     * Package-private, like getTitle, so offerUrl and dealUrl are readable through these accessors
     * only inside this package.
     */
    @Override
    String getDefaultTitle() {
        return offerUrl;
    }

    @Override
    @Nullable
    public Integer getNumHoles() {
        return numOptions;
    }

    @Override
    String getTitle() {
        return dealUrl;
    }

    @Override
    @Nullable
    public CourseDetails getCourse() {
        return provider;
    }

    @Override
    public String getImageUrl() {
        return photoThumbUrl;
    }

    @Override
    public String getAddress() {
        return photoLargeUrl;
    }

    @Override
    @Nullable
    public String getPhone() {
        return merchantName;
    }

    @Override
    @Nullable
    public String getWebsite() {
        return description;
    }

    @Override
    public String toString() {
        return "Deal{id=" + id + ", name=" + name + ", currency=" + currency + ", minPrice=" + minPrice
                + ", minRegularPrice=" + minRegularPrice + ", offerUrl=" + offerUrl + ", numOptions=" + numOptions
                + ", dealUrl=" + dealUrl + ", provider=" + provider + ", photoThumbUrl=" + photoThumbUrl
                + ", photoLargeUrl=" + photoLargeUrl + ", merchantName=" + merchantName + ", description="
                + description + "}";
    }

    /**
     * The other side is read through CourseListing accessors, so any CourseListing implementation can match.
     * Required fields call equals directly because the constructor keeps them non-null. Optional
     * fields match null only to null.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (o instanceof CourseListing) {
                CourseListing that = (CourseListing) o;
                // Prices are compared through Float.floatToIntBits rather than ==. So NaN equals
                // NaN, while 0.0f and -0.0f differ, with bits 0 versus 0x80000000.
                if (!id.equals(that.getId()) || !name.equals(that.getCourseName())
                        || !currency.equals(that.getCity())
                        || Float.floatToIntBits(minPrice) != Float.floatToIntBits(that.getPrice())
                        || Float.floatToIntBits(minRegularPrice) != Float.floatToIntBits(that.getOriginalPrice())
                        || !offerUrl.equals(that.getDefaultTitle())
                        || (numOptions == null ? that.getNumHoles() != null : !numOptions.equals(that.getNumHoles()))
                        || !dealUrl.equals(that.getTitle())
                        || (provider == null ? that.getCourse() != null : !provider.equals(that.getCourse()))
                        || !photoThumbUrl.equals(that.getImageUrl())
                        || !photoLargeUrl.equals(that.getAddress())
                        || (merchantName == null ? that.getPhone() != null : !merchantName.equals(that.getPhone()))
                        || (description == null ? that.getWebsite() != null
                                : !description.equals(that.getWebsite()))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Fields are folded in declaration order: XOR the running value with a field's hash, multiply
     * by 1000003, and repeat. Floats contribute their floatToIntBits value, null optional fields
     * contribute 0, and int overflow wraps. The three locals only split one long chain into parts.
     */
    @Override
    public int hashCode() {
        // 0xf4243 == 1000003, the multiplier used between fields
        int hashToOfferUrl = ((((((id.hashCode() ^ 0xf4243) * 1000003 ^ name.hashCode()) * 1000003
                ^ currency.hashCode()) * 1000003 ^ Float.floatToIntBits(minPrice)) * 1000003
                ^ Float.floatToIntBits(minRegularPrice)) * 1000003 ^ offerUrl.hashCode()) * 1000003;
        // hashToOfferUrl already ends with a multiply, so numOptions joins by a plain XOR. This
        // keeps the same XOR-then-multiply step for every field.
        int hashToDealUrl = (((numOptions == null ? 0 : numOptions.hashCode()) ^ hashToOfferUrl) * 1000003
                ^ dealUrl.hashCode()) * 1000003;
        int hashToPhotoLargeUrl = ((((provider == null ? 0 : provider.hashCode()) ^ hashToDealUrl) * 1000003
                ^ photoThumbUrl.hashCode()) * 1000003 ^ photoLargeUrl.hashCode()) * 1000003;
        // description, the last field, is XORed in with no final multiply. Changing the field
        // order in this chain changes hash values but not equality.
        return ((merchantName == null ? 0 : merchantName.hashCode()) ^ hashToPhotoLargeUrl) * 1000003
                ^ (description != null ? description.hashCode() : 0);
    }

    /**
     * Mutable, and setters overwrite earlier values, so the last call for a field wins. build can
     * be called more than once, and each call yields a new listing equal to the others.
     */
    static final class Builder implements CourseListing.Builder {
        private Integer id;
        private String name;
        private String currency;
        /**
         * Both prices are boxed here, unlike in the listing, so that null can mark "never set".
         * Calling setPrice(0f) counts as set.
         */
        private Float minPrice;
        private Float minRegularPrice;
        private String offerUrl;
        private Integer numOptions;
        private String dealUrl;
        private CourseDetails provider;
        private String photoThumbUrl;
        private String photoLargeUrl;
        private String merchantName;
        private String description;

        @Override
        public CourseListing.Builder setId(Integer id) {
            this.id = id;
            return this;
        }

        @Override
        public CourseListing.Builder setCourseName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CourseListing.Builder setCity(String currency) {
            this.currency = currency;
            return this;
        }

        @Override
        public CourseListing.Builder setPrice(float minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        @Override
        public CourseListing.Builder setOriginalPrice(float minRegularPrice) {
            this.minRegularPrice = minRegularPrice;
            return this;
        }

        @Override
        public CourseListing.Builder setDefaultTitle(String offerUrl) {
            this.offerUrl = offerUrl;
            return this;
        }

        @Override
        public CourseListing.Builder setNumHoles(@Nullable Integer numOptions) {
            this.numOptions = numOptions;
            return this;
        }

        @Override
        public CourseListing.Builder setTitle(String dealUrl) {
            this.dealUrl = dealUrl;
            return this;
        }

        @Override
        public CourseListing.Builder setCourse(@Nullable CourseDetails provider) {
            this.provider = provider;
            return this;
        }

        @Override
        public CourseListing.Builder setImageUrl(String photoThumbUrl) {
            this.photoThumbUrl = photoThumbUrl;
            return this;
        }

        @Override
        public CourseListing.Builder setAddress(String photoLargeUrl) {
            this.photoLargeUrl = photoLargeUrl;
            return this;
        }

        @Override
        public CourseListing.Builder setPhone(@Nullable String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        @Override
        public CourseListing.Builder setWebsite(@Nullable String description) {
            this.description = description;
            return this;
        }

        @Override
        public CourseListing build() {
            // Every unset required field is appended with a leading space before anything throws,
            // so one exception names them all. For example, a builder with only id and name set
            // reports "Missing required properties: currency minPrice minRegularPrice offerUrl
            // dealUrl photoThumbUrl photoLargeUrl".
            String missing = "";
            if (id == null) {
                missing = missing + " id";
            }
            if (name == null) {
                missing = missing + " name";
            }
            if (currency == null) {
                missing = missing + " currency";
            }
            if (minPrice == null) {
                missing = missing + " minPrice";
            }
            if (minRegularPrice == null) {
                missing = missing + " minRegularPrice";
            }
            if (offerUrl == null) {
                missing = missing + " offerUrl";
            }
            if (dealUrl == null) {
                missing = missing + " dealUrl";
            }
            if (photoThumbUrl == null) {
                missing = missing + " photoThumbUrl";
            }
            if (photoLargeUrl == null) {
                missing = missing + " photoLargeUrl";
            }
            // The four optional fields are not checked, so a null there passes through to the
            // listing.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // minPrice and minRegularPrice unbox without error here, since both were checked for
            // null above.
            return new AutoValue_Deal(id, name, currency, minPrice, minRegularPrice, offerUrl, numOptions, dealUrl,
                    provider, photoThumbUrl, photoLargeUrl, merchantName, description);
        }
    }
}
