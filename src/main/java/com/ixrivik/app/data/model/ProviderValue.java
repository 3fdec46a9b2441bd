/*
 * Stores an immutable set of sixteen provider values, read through the CourseDetails getters and
 * filled through the setters of the nested Builder. Each setter writes one field and the getter of
 * the same name returns that field, so a value given to setCity comes back from getCity. build
 * requires code, name, id and the promo flag, while every other value may stay null; the private
 * constructor rejects a null code or name again. equals and hashCode cover all sixteen fields in
 * the same order.
 */
package com.ixrivik.app.data.model;

import javax.annotation.Nullable;

final class ProviderValue extends CourseDetails {

  private final String code;
  private final String name;
  /**
   * Primitive, so build must confirm the builder's boxed id is set before it is unboxed into this
   * field.
   */
  private final int id;
  private final String url;
  private final String supportUrl;
  private final String supportPhone;
  private final String supportEmail;
  private final String supportHours;
  private final String termsAndConditionsUrl;
  /**
   * Primitive like id; it is the value isActive reports and setActive fills.
   */
  private final boolean hasPromoCode;
  private final String logo1xSmall;
  private final String logo1xBig;
  private final String logo1xHuge;
  private final String logo2xSmall;
  private final String logo2xBig;
  private final String logo2xHuge;

  private ProviderValue(
      String code,
      String name,
      int id,
      @Nullable String url,
      @Nullable String supportUrl,
      @Nullable String supportPhone,
      @Nullable String supportEmail,
      @Nullable String supportHours,
      @Nullable String termsAndConditionsUrl,
      boolean hasPromoCode,
      @Nullable String logo1xSmall,
      @Nullable String logo1xBig,
      @Nullable String logo1xHuge,
      @Nullable String logo2xSmall,
      @Nullable String logo2xBig,
      @Nullable String logo2xHuge) {
    // Only code and name are checked here; id and the flag are primitives, and every other String
    // may be null.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // id and hasPromoCode arrive already unboxed by build, which is why build rejects a missing id
    // or flag before getting here.
    this.id = id;
    this.url = url;
    this.supportUrl = supportUrl;
    this.supportPhone = supportPhone;
    this.supportEmail = supportEmail;
    this.supportHours = supportHours;
    this.termsAndConditionsUrl = termsAndConditionsUrl;
    this.hasPromoCode = hasPromoCode;
    this.logo1xSmall = logo1xSmall;
    this.logo1xBig = logo1xBig;
    this.logo1xHuge = logo1xHuge;
    this.logo2xSmall = logo2xSmall;
    this.logo2xBig = logo2xBig;
    this.logo2xHuge = logo2xHuge;
  }

  /**
   * Each getter returns the field its same-named builder setter wrote; setName fills code, so this
   * returns code.
   */
  @Override
  public String getName() {
    return code;
  }

  @Override
  public String getCity() {
    return name;
  }

  @Override
  public int getId() {
    return id;
  }

  @Nullable
  @Override
  public String getAddress() {
    return url;
  }

  @Nullable
  @Override
  public String getState() {
    return supportUrl;
  }

  @Nullable
  @Override
  public String getZipCode() {
    return supportPhone;
  }

  @Nullable
  @Override
  public String getPhone() {
    return supportEmail;
  }

  @Nullable
  @Override
  public String getWebsite() {
    return supportHours;
  }

  @Nullable
  @Override
  public String getEmail() {
    return termsAndConditionsUrl;
  }

  @Override
  public boolean isActive() {
    return hasPromoCode;
  }

  @Nullable
  @Override
  public String getDescription() {
    return logo1xSmall;
  }

  @Nullable
  @Override
  public String getImageUrl() {
    return logo1xBig;
  }

  @Nullable
  @Override
  public String getLatitude() {
    return logo1xHuge;
  }

  @Nullable
  @Override
  public String getLongitude() {
    return logo2xSmall;
  }

  @Nullable
  @Override
  public String getSlug() {
    return logo2xBig;
  }

  @Nullable
  @Override
  public String getTimezone() {
    return logo2xHuge;
  }

  @Override
  public String toString() {
    // Labels use the field names, so the output reads like "Provider{code=..., name=..., id=...}"
    // rather than using the getter names.
    return "Provider{"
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CourseDetails and reads the other side only through its getters, pairing each
    // field with the getter that returns it here, so another CourseDetails class reporting the
    // same values compares equal.
    if (o instanceof CourseDetails) {
      CourseDetails that = (CourseDetails) o;
      // code and name are compared without a null check because the constructor guarantees them;
      // id and the flag use ==, and each nullable string matches when both sides are null or when
      // String.equals holds, so null never equals a present value.
      return (this.code.equals(that.getName()))
           && (this.name.equals(that.getCity()))
           && (this.id == that.getId())
           && ((this.url == null) ? (that.getAddress() == null) : this.url.equals(that.getAddress()))
           && ((this.supportUrl == null) ? (that.getState() == null) : this.supportUrl.equals(that.getState()))
           && ((this.supportPhone == null) ? (that.getZipCode() == null) : this.supportPhone.equals(that.getZipCode()))
           && ((this.supportEmail == null) ? (that.getPhone() == null) : this.supportEmail.equals(that.getPhone()))
           && ((this.supportHours == null) ? (that.getWebsite() == null) : this.supportHours.equals(that.getWebsite()))
           && ((this.termsAndConditionsUrl == null) ? (that.getEmail() == null) : this.termsAndConditionsUrl.equals(that.getEmail()))
           && (this.hasPromoCode == that.isActive())
           && ((this.logo1xSmall == null) ? (that.getDescription() == null) : this.logo1xSmall.equals(that.getDescription()))
           && ((this.logo1xBig == null) ? (that.getImageUrl() == null) : this.logo1xBig.equals(that.getImageUrl()))
           && ((this.logo1xHuge == null) ? (that.getLatitude() == null) : this.logo1xHuge.equals(that.getLatitude()))
           && ((this.logo2xSmall == null) ? (that.getLongitude() == null) : this.logo2xSmall.equals(that.getLongitude()))
           && ((this.logo2xBig == null) ? (that.getSlug() == null) : this.logo2xBig.equals(that.getSlug()))
           && ((this.logo2xHuge == null) ? (that.getTimezone() == null) : this.logo2xHuge.equals(that.getTimezone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs one field into h and then multiplies by 1000003, wrapping on overflow; nulls
    // contribute 0, and the fields follow the same order as equals, so equal instances always hash
    // alike.
    int h = 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // The int id is mixed in as it is; for id 5 the low bits of h are XORed with binary 101.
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
    // true contributes 1231 and false 1237, the same values Boolean.hashCode gives.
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

  /**
   * The id and flag are held boxed so that build can tell a never-set value (null) from a set zero
   * or false.
   */
  static final class Builder implements CourseDetails.Builder {
    private String code;
    private String name;
    private Integer id;
    private String url;
    private String supportUrl;
    private String supportPhone;
    private String supportEmail;
    private String supportHours;
    private String termsAndConditionsUrl;
    private Boolean hasPromoCode;
    private String logo1xSmall;
    private String logo1xBig;
    private String logo1xHuge;
    private String logo2xSmall;
    private String logo2xBig;
    private String logo2xHuge;
    @Override
    public CourseDetails.Builder setName(String name) {
      // Stored in code, the field getName returns and build requires.
      this.code = name;
      return this;
    }
    @Override
    public CourseDetails.Builder setCity(String city) {
      this.name = city;
      return this;
    }
    @Override
    public CourseDetails.Builder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public CourseDetails.Builder setAddress(@Nullable String address) {
      this.url = address;
      return this;
    }
    @Override
    public CourseDetails.Builder setState(@Nullable String state) {
      this.supportUrl = state;
      return this;
    }
    @Override
    public CourseDetails.Builder setZipCode(@Nullable String zipCode) {
      this.supportPhone = zipCode;
      return this;
    }
    @Override
    public CourseDetails.Builder setPhone(@Nullable String phone) {
      this.supportEmail = phone;
      return this;
    }
    @Override
    public CourseDetails.Builder setWebsite(@Nullable String website) {
      this.supportHours = website;
      return this;
    }
    @Override
    public CourseDetails.Builder setEmail(@Nullable String email) {
      this.termsAndConditionsUrl = email;
      return this;
    }
    @Override
    public CourseDetails.Builder setDescription(@Nullable String description) {
      this.logo1xSmall = description;
      return this;
    }
    @Override
    public CourseDetails.Builder setImageUrl(@Nullable String imageUrl) {
      this.logo1xBig = imageUrl;
      return this;
    }
    @Override
    public CourseDetails.Builder setLatitude(@Nullable String latitude) {
      this.logo1xHuge = latitude;
      return this;
    }
    @Override
    public CourseDetails.Builder setLongitude(@Nullable String longitude) {
      this.logo2xSmall = longitude;
      return this;
    }
    @Override
    public CourseDetails.Builder setSlug(@Nullable String slug) {
      this.logo2xBig = slug;
      return this;
    }
    @Override
    public CourseDetails.Builder setTimezone(@Nullable String timezone) {
      this.logo2xHuge = timezone;
      return this;
    }
    @Override
    public CourseDetails.Builder setActive(boolean active) {
      this.hasPromoCode = active;
      return this;
    }
    @Override
    public CourseDetails build() {
      // Appends the name of each missing required property; a builder given only code and id fails
      // with "Missing required properties: name hasPromoCode". The optional strings are never
      // checked and pass through as null.
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.hasPromoCode == null) {
        missing += " hasPromoCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id and hasPromoCode are unboxed here; neither can be null at this point because the checks
      // above would already have thrown.
      return new ProviderValue(
          this.code,
          this.name,
          this.id,
          this.url,
          this.supportUrl,
          this.supportPhone,
          this.supportEmail,
          this.supportHours,
          this.termsAndConditionsUrl,
          this.hasPromoCode,
          this.logo1xSmall,
          this.logo1xBig,
          this.logo1xHuge,
          this.logo2xSmall,
          this.logo2xBig,
          this.logo2xHuge);
    }
  }

}
