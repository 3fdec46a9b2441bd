/*
 * Stores sixteen course-provider values for the CourseDetailsParcelable getters. The
 * package-private constructor is the only place values enter: it throws NullPointerException for a
 * null code or name and stores the others unchecked. toString, equals and hashCode then walk the
 * same sixteen fields in the same order, so any change to the field set must touch all three,
 * together with the constructor.
 */
package com.ixrivik.app.data.model;

/**
 * Immutable value behind the CourseDetailsParcelable accessors, with one getter per field under the same
 * name.
 */
abstract class Provider extends CourseDetailsParcelable {
    /**
     * Only code and name are validated, code first, so with both null the message is "Null code".
     * The other fourteen values are stored as given.
     */
    Provider(
            String code,
            String name,
            int id,
            String url,
            String supportUrl,
            String supportPhone,
            String supportEmail,
            String supportHours,
            String termsAndConditionsUrl,
            boolean hasPromoCode,
            String logo1xSmall,
            String logo1xBig,
            String logo1xHuge,
            String logo2xSmall,
            String logo2xBig,
            String logo2xHuge) {
        // Rejecting null here lets equals and hashCode use code and name without null tests.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;

        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;

        this.id = id;
        // url, the four support strings and termsAndConditionsUrl are stored unchecked; equals and
        // hashCode treat each null as matching only null and hashing to 0.
        this.url = url;
        this.supportUrl = supportUrl;
        this.supportPhone = supportPhone;
        this.supportEmail = supportEmail;
        this.supportHours = supportHours;
        this.termsAndConditionsUrl = termsAndConditionsUrl;
        this.hasPromoCode = hasPromoCode;
        // The six logo strings are independent, and each may be null.
        this.logo1xSmall = logo1xSmall;
        this.logo1xBig = logo1xBig;
        this.logo1xHuge = logo1xHuge;
        this.logo2xSmall = logo2xSmall;
        this.logo2xBig = logo2xBig;
        this.logo2xHuge = logo2xHuge;
    }

    /**
     * All fields are final and set once in the constructor, so an instance never changes after
     * construction.
     */
    private final String code;
    private final String name;
    private final int id;
    private final String url;
    private final String supportUrl;
    private final String supportPhone;
    private final String supportEmail;
    private final String supportHours;
    private final String termsAndConditionsUrl;
    private final boolean hasPromoCode;
    private final String logo1xSmall;
    private final String logo1xBig;
    private final String logo1xHuge;
    private final String logo2xSmall;
    private final String logo2xBig;
    private final String logo2xHuge;

    @Override
    public String getCode() { return code; }

    @Override
    public String getName() { return name; }

    @Override
    public int getId() { return id; }

    @Override
    public String getUrl() { return url; }

    @Override
    public String getSupportUrl() { return supportUrl; }

    @Override
    public String getSupportPhone() { return supportPhone; }

    @Override
    public String getSupportEmail() { return supportEmail; }

    @Override
    public String getSupportHours() { return supportHours; }

    @Override
    public String getTermsAndConditionsUrl() { return termsAndConditionsUrl; }

    /**
     * hasPromoCode uses the has prefix instead of get, and equals calls it under that name on the
     * other object.
     */
    @Override
    public boolean hasPromoCode() { return hasPromoCode; }

    @Override
    public String getLogo1xSmall() { return logo1xSmall; }

    @Override
    public String getLogo1xBig() { return logo1xBig; }

    @Override
    public String getLogo1xHuge() { return logo1xHuge; }

    @Override
    public String getLogo2xSmall() { return logo2xSmall; }

    @Override
    public String getLogo2xBig() { return logo2xBig; }

    @Override
    public String getLogo2xHuge() { return logo2xHuge; }

    @Override
    public String toString() {
        // Output starts with ProviderParcelable and lists all sixteen fields by name, with nulls
        // printed as null.
        return "ProviderParcelable{"
                + "code=" + code + ", "
                + "name=" + name + ", "
                + "id=" + id + ", "
                + "url=" + url + ", "
                + "supportUrl=" + supportUrl + ", "
                + "supportPhone=" + supportPhone + ", "
                + "supportEmail=" + supportEmail + ", "
                + "supportHours=" + supportHours + ", "
                + "termsAndConditionsUrl=" + termsAndConditionsUrl + ", "
                + "hasPromoCode=" + hasPromoCode + ", "
                + "logo1xSmall=" + logo1xSmall + ", "
                + "logo1xBig=" + logo1xBig + ", "
                + "logo1xHuge=" + logo1xHuge + ", "
                + "logo2xSmall=" + logo2xSmall + ", "
                + "logo2xBig=" + logo2xBig + ", "
                + "logo2xHuge=" + logo2xHuge
                + "}";
    }

    /**
     * Equal to any CourseDetailsParcelable whose getters match, not only to this class. The primitives id and
     * hasPromoCode compare with ==. The required code and name compare directly. The nullable
     * strings use null-safe equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CourseDetailsParcelable) {
            CourseDetailsParcelable that = (CourseDetailsParcelable) o;
            // code and name are read from the other object and compared against this side's
            // non-null strings, so a null code or name on the other side gives false instead of
            // throwing.
            return (this.code.equals(that.getCode()))
                    && (this.name.equals(that.getName()))
                    && (this.id == that.getId())
                    && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
                    && ((this.supportUrl == null) ? (that.getSupportUrl() == null) : this.supportUrl.equals(that.getSupportUrl()))
                    && ((this.supportPhone == null) ? (that.getSupportPhone() == null) : this.supportPhone.equals(that.getSupportPhone()))
                    && ((this.supportEmail == null) ? (that.getSupportEmail() == null) : this.supportEmail.equals(that.getSupportEmail()))
                    && ((this.supportHours == null) ? (that.getSupportHours() == null) : this.supportHours.equals(that.getSupportHours()))
                    && ((this.termsAndConditionsUrl == null) ? (that.getTermsAndConditionsUrl() == null) : this.termsAndConditionsUrl.equals(that.getTermsAndConditionsUrl()))
                    && (this.hasPromoCode == that.hasPromoCode())
                    && ((this.logo1xSmall == null) ? (that.getLogo1xSmall() == null) : this.logo1xSmall.equals(that.getLogo1xSmall()))
                    && ((this.logo1xBig == null) ? (that.getLogo1xBig() == null) : this.logo1xBig.equals(that.getLogo1xBig()))
                    && ((this.logo1xHuge == null) ? (that.getLogo1xHuge() == null) : this.logo1xHuge.equals(that.getLogo1xHuge()))
                    && ((this.logo2xSmall == null) ? (that.getLogo2xSmall() == null) : this.logo2xSmall.equals(that.getLogo2xSmall()))
                    && ((this.logo2xBig == null) ? (that.getLogo2xBig() == null) : this.logo2xBig.equals(that.getLogo2xBig()))
                    && ((this.logo2xHuge == null) ? (that.getLogo2xHuge() == null) : this.logo2xHuge.equals(that.getLogo2xHuge()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals. Each step multiplies h by 1000003 and XORs in one
        // field's hash, using 0 for a null string and 1231 or 1237 for hasPromoCode, so equal
        // providers hash alike.
        int h = 1;
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // The int id is XORed in directly, which equals Integer.hashCode(id); for id 0 this step
        // leaves the product unchanged.
        h ^= id;
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (supportUrl == null) ? 0 : supportUrl.hashCode();
        h *= 1000003;
        h ^= (supportPhone == null) ? 0 : supportPhone.hashCode();
        h *= 1000003;
        h ^= (supportEmail == null) ? 0 : supportEmail.hashCode();
        h *= 1000003;
        h ^= (supportHours == null) ? 0 : supportHours.hashCode();
        h *= 1000003;
        h ^= (termsAndConditionsUrl == null) ? 0 : termsAndConditionsUrl.hashCode();
        h *= 1000003;
        // Uses the same constants as Boolean.hashCode, so providers that are otherwise alike but
        // differ in hasPromoCode get different hashes.
        h ^= hasPromoCode ? 1231 : 1237;
        h *= 1000003;
        h ^= (logo1xSmall == null) ? 0 : logo1xSmall.hashCode();
        h *= 1000003;
        h ^= (logo1xBig == null) ? 0 : logo1xBig.hashCode();
        h *= 1000003;
        h ^= (logo1xHuge == null) ? 0 : logo1xHuge.hashCode();
        h *= 1000003;
        h ^= (logo2xSmall == null) ? 0 : logo2xSmall.hashCode();
        h *= 1000003;
        h ^= (logo2xBig == null) ? 0 : logo2xBig.hashCode();
        h *= 1000003;
        h ^= (logo2xHuge == null) ? 0 : logo2xHuge.hashCode();
        return h;
    }
}
