/*
 * Abstract immutable value that holds a deal's twelve fields and serves them through the
 * CourseListingParcelable getters, each getter returning one field, such as getCity returning
 * currency and getAddress returning photoLargeUrl. The constructor throws NullPointerException for
 * a null id, name, currency, offerUrl, dealUrl or photoLargeUrl. numOptions, provider,
 * merchantName and description may be null, and the two prices are primitive floats. equals and
 * hashCode use all twelve fields in one order and compare the floats by their bit patterns.
 */
package com.ixrivik.app.data.model;

abstract class Deal extends CourseListingParcelable {
    /**
     * Checks run in parameter order, so the first null required value sets the exception message,
     * for example "Null currency" when both currency and dealUrl are null.
     */
    Deal(
            Integer id,
            String name,
            String currency,
            float minPrice,
            float minRegularPrice,
            String offerUrl,
            Integer numOptions,
            String dealUrl,
            CourseDetailsParcelable provider,
            String photoLargeUrl,
            String merchantName,
            String description) {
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
        this.numOptions = numOptions;

        if (dealUrl == null) {
            throw new NullPointerException("Null dealUrl");
        }
        this.dealUrl = dealUrl;

        this.provider = provider;

        if (photoLargeUrl == null) {
            throw new NullPointerException("Null photoLargeUrl");
        }
        this.photoLargeUrl = photoLargeUrl;

        this.merchantName = merchantName;

        this.description = description;
    }

    private final Integer id;
    private final String name;
    private final String currency;
    private final float minPrice;
    private final float minRegularPrice;
    private final String offerUrl;
    private final Integer numOptions;
    private final String dealUrl;
    /**
     * provider is a whole CourseDetailsParcelable, so equals and hashCode here delegate to its own
     * equals and hashCode.
     */
    private final CourseDetailsParcelable provider;
    private final String photoLargeUrl;
    private final String merchantName;
    private final String description;

    @Override
    public Integer getId() { return id; }

    @Override
    public String getCourseName() { return name; }

    @Override
    public String getCity() { return currency; }

    @Override
    public float getPrice() { return minPrice; }

    /**
     * getOriginalPrice, getDefaultTitle and getTitle are package-private, yet equals can call them
     * on any CourseListingParcelable because this class sits in the same package.
     */
    @Override
    float getOriginalPrice() { return minRegularPrice; }

    @Override
    String getDefaultTitle() { return offerUrl; }

    @Override
    public Integer getNumHoles() { return numOptions; }

    @Override
    String getTitle() { return dealUrl; }

    @Override
    public CourseDetailsParcelable getCourse() { return provider; }

    @Override
    public String getAddress() { return photoLargeUrl; }

    @Override
    public String getPhone() { return merchantName; }

    @Override
    public String getWebsite() { return description; }

    @Override
    public String toString() {
        return "DealParcelable{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "currency=" + currency + ", "
                + "minPrice=" + minPrice + ", "
                + "minRegularPrice=" + minRegularPrice + ", "
                + "offerUrl=" + offerUrl + ", "
                + "numOptions=" + numOptions + ", "
                + "dealUrl=" + dealUrl + ", "
                + "provider=" + provider + ", "
                + "photoLargeUrl=" + photoLargeUrl + ", "
                + "merchantName=" + merchantName + ", "
                + "description=" + description
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CourseListingParcelable and reads its values through the getters, so another
        // subclass holding the same twelve values is equal.
        if (o instanceof CourseListingParcelable) {
            CourseListingParcelable that = (CourseListingParcelable) o;
            // Required fields compare with plain equals, and a null from the other side's getter
            // gives false. Prices go through Float.floatToIntBits, as Float.equals does, so two
            // NaN prices are equal while 0.0f and -0.0f are not.
            return (this.id.equals(that.getId()))
                    && (this.name.equals(that.getCourseName()))
                    && (this.currency.equals(that.getCity()))
                    && (Float.floatToIntBits(this.minPrice) == Float.floatToIntBits(that.getPrice()))
                    && (Float.floatToIntBits(this.minRegularPrice) == Float.floatToIntBits(that.getOriginalPrice()))
                    && (this.offerUrl.equals(that.getDefaultTitle()))
                    && ((this.numOptions == null) ? (that.getNumHoles() == null) : this.numOptions.equals(that.getNumHoles()))
                    && (this.dealUrl.equals(that.getTitle()))
                    && ((this.provider == null) ? (that.getCourse() == null) : this.provider.equals(that.getCourse()))
                    && (this.photoLargeUrl.equals(that.getAddress()))
                    && ((this.merchantName == null) ? (that.getPhone() == null) : this.merchantName.equals(that.getPhone()))
                    && ((this.description == null) ? (that.getWebsite() == null) : this.description.equals(that.getWebsite()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field multiplies h by 1000003 and XORs its hash in, with 0 for a null optional
        // field. The prices use the same bit patterns as equals, so values that are equal under
        // equals hash alike.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        h *= 1000003;
        // Float.floatToIntBits gives the same value as Float.hashCode. A price of 0.0f contributes
        // 0 here, while -0.0f contributes the sign bit.
        h ^= Float.floatToIntBits(minPrice);
        h *= 1000003;
        h ^= Float.floatToIntBits(minRegularPrice);
        h *= 1000003;
        h ^= offerUrl.hashCode();
        h *= 1000003;
        h ^= (numOptions == null) ? 0 : numOptions.hashCode();
        h *= 1000003;
        h ^= dealUrl.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= photoLargeUrl.hashCode();
        h *= 1000003;
        h ^= (merchantName == null) ? 0 : merchantName.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        return h;
    }

}
