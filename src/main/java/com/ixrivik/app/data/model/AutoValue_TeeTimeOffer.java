/*
 * Immutable CourseInfo value with seventeen fields, each returned by a CourseInfo getter of
 * another name: getName returns token, getId returns courseId, getNumHoles returns quantity and
 * getTimezone returns teeOffAt. The eight Price getters, from getWeekdayRate to getMemberRate,
 * return rate through totalDue in declaration order. Only notes, termsConditions and promoCode,
 * behind getPhone, getWebsite and getEmail, may be null. The Builder accumulates values, build()
 * lists every missing required field, and the private constructor null-checks the references again
 * before storing them. equals and hashCode cover all seventeen fields.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_TeeTimeOffer extends CourseInfo {

  private final String token;
  /**
   * Kept as a primitive long, so equals compares it with == and the constructor needs no null
   * check for it.
   */
  private final long courseId;
  private final int quantity;
  private final String providerCode;
  private final List<String> amenities;
  private final String notes;
  private final String termsConditions;
  private final String promoCode;
  private final String teeOffAt;
  /**
   * No arithmetic relates these amounts here: totalDue, dueOnline and dueAtCourse are stored as
   * supplied, not computed from the other Price fields.
   */
  private final Price rate;
  private final Price greensFees;
  private final Price providerFees;
  private final Price sgFees;
  private final Price discount;
  private final Price dueAtCourse;
  private final Price dueOnline;
  private final Price totalDue;

  private AutoValue_TeeTimeOffer(
      String token,
      long courseId,
      int quantity,
      String providerCode,
      List<String> amenities,
      @Nullable String notes,
      @Nullable String termsConditions,
      @Nullable String promoCode,
      String teeOffAt,
      Price rate,
      Price greensFees,
      Price providerFees,
      Price sgFees,
      Price discount,
      Price dueAtCourse,
      Price dueOnline,
      Price totalDue) {
    // Null checks run in parameter order, so when several references are null the exception names
    // the first one, e.g. "Null token" before "Null providerCode". The primitives courseId and
    // quantity need no check.
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    this.courseId = courseId;
    this.quantity = quantity;
    if (providerCode == null) {
      throw new NullPointerException("Null providerCode");
    }
    this.providerCode = providerCode;
    if (amenities == null) {
      throw new NullPointerException("Null amenities");
    }
    // The amenities list is stored as given, not copied, so later changes made to it through
    // another reference alter this object's equality and hash.
    this.amenities = amenities;
    this.notes = notes;
    this.termsConditions = termsConditions;
    this.promoCode = promoCode;
    if (teeOffAt == null) {
      throw new NullPointerException("Null teeOffAt");
    }
    this.teeOffAt = teeOffAt;
    if (rate == null) {
      throw new NullPointerException("Null rate");
    }
    this.rate = rate;
    if (greensFees == null) {
      throw new NullPointerException("Null greensFees");
    }
    this.greensFees = greensFees;
    if (providerFees == null) {
      throw new NullPointerException("Null providerFees");
    }
    this.providerFees = providerFees;
    if (sgFees == null) {
      throw new NullPointerException("Null sgFees");
    }
    this.sgFees = sgFees;
    if (discount == null) {
      throw new NullPointerException("Null discount");
    }
    this.discount = discount;
    if (dueAtCourse == null) {
      throw new NullPointerException("Null dueAtCourse");
    }
    this.dueAtCourse = dueAtCourse;
    if (dueOnline == null) {
      throw new NullPointerException("Null dueOnline");
    }
    this.dueOnline = dueOnline;
    if (totalDue == null) {
      throw new NullPointerException("Null totalDue");
    }
    this.totalDue = totalDue;
  }

  @Override
  public String getName() {
    return token;
  }

  @Override
  public long getId() {
    return courseId;
  }

  @Override
  public int getNumHoles() {
    return quantity;
  }

  @Override
  public String getCourseType() {
    return providerCode;
  }

  @Override
  public List<String> getAmenities() {
    return amenities;
  }

  @Nullable
  @Override
  public String getPhone() {
    return notes;
  }

  @Nullable
  @Override
  public String getWebsite() {
    return termsConditions;
  }

  @Nullable
  @Override
  public String getEmail() {
    return promoCode;
  }

  @Override
  public String getTimezone() {
    return teeOffAt;
  }

  @Override
  public Price getWeekdayRate() {
    return rate;
  }

  @Override
  public Price getWeekendRate() {
    return greensFees;
  }

  @Override
  public Price getTwilightRate() {
    return providerFees;
  }

  @Override
  public Price getCartFee() {
    return sgFees;
  }

  @Override
  public Price getTwilightCartFee() {
    return discount;
  }

  @Override
  public Price getCaddyFee() {
    return dueAtCourse;
  }

  @Override
  public Price getMembershipFee() {
    return dueOnline;
  }

  @Override
  public Price getMemberRate() {
    return totalDue;
  }

  /**
   * Labels each value with its field name rather than its getter name, e.g. "token=" for what
   * getName returns, and prints null optional fields as "null".
   */
  @Override
  public String toString() {
    return "TeeTimeOffer{"
         + "token=" + token + ", "
         + "courseId=" + courseId + ", "
         + "quantity=" + quantity + ", "
         + "providerCode=" + providerCode + ", "
         + "amenities=" + amenities + ", "
         + "notes=" + notes + ", "
         + "termsConditions=" + termsConditions + ", "
         + "promoCode=" + promoCode + ", "
         + "teeOffAt=" + teeOffAt + ", "
         + "rate=" + rate + ", "
         + "greensFees=" + greensFees + ", "
         + "providerFees=" + providerFees + ", "
         + "sgFees=" + sgFees + ", "
         + "discount=" + discount + ", "
         + "dueAtCourse=" + dueAtCourse + ", "
         + "dueOnline=" + dueOnline + ", "
         + "totalDue=" + totalDue
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CourseInfo) {
      CourseInfo that = (CourseInfo) o;
      // Accepts any CourseInfo and reads its values through the getters, so getName is compared
      // with token, getTimezone with teeOffAt and so on. notes, termsConditions and promoCode use
      // a null-safe comparison. The rest call equals directly and cannot meet a null on this side,
      // because the constructor rejected nulls there.
      return (this.token.equals(that.getName()))
           && (this.courseId == that.getId())
           && (this.quantity == that.getNumHoles())
           && (this.providerCode.equals(that.getCourseType()))
           && (this.amenities.equals(that.getAmenities()))
           && (this.notes == null ? that.getPhone() == null : this.notes.equals(that.getPhone()))
           && (this.termsConditions == null ? that.getWebsite() == null : this.termsConditions.equals(that.getWebsite()))
           && (this.promoCode == null ? that.getEmail() == null : this.promoCode.equals(that.getEmail()))
           && (this.teeOffAt.equals(that.getTimezone()))
           && (this.rate.equals(that.getWeekdayRate()))
           && (this.greensFees.equals(that.getWeekendRate()))
           && (this.providerFees.equals(that.getTwilightRate()))
           && (this.sgFees.equals(that.getCartFee()))
           && (this.discount.equals(that.getTwilightCartFee()))
           && (this.dueAtCourse.equals(that.getCaddyFee()))
           && (this.dueOnline.equals(that.getMembershipFee()))
           && (this.totalDue.equals(that.getMemberRate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 with int wraparound and XORs in the next
    // field's hash; optional strings add 0 when null. Because of the multiply, swapping two Price
    // values between fields, e.g. greensFees and providerFees, generally changes the hash even
    // though the same values are present.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    // The shift binds tighter than XOR, so this folds the high half of the long into the low half,
    // as Long.hashCode does. For courseId 5 the high half is 0, giving 5. For 4294967296 (2^32) it
    // gives 1 ^ 4294967296 = 4294967297, which truncates to 1.
    h ^= (int) (courseId >>> 32 ^ courseId);
    h *= 1000003;
    h ^= quantity;
    h *= 1000003;
    h ^= providerCode.hashCode();
    h *= 1000003;
    h ^= amenities.hashCode();
    h *= 1000003;
    h ^= (notes == null) ? 0 : notes.hashCode();
    h *= 1000003;
    h ^= (termsConditions == null) ? 0 : termsConditions.hashCode();
    h *= 1000003;
    h ^= (promoCode == null) ? 0 : promoCode.hashCode();
    h *= 1000003;
    h ^= teeOffAt.hashCode();
    h *= 1000003;
    h ^= rate.hashCode();
    h *= 1000003;
    h ^= greensFees.hashCode();
    h *= 1000003;
    h ^= providerFees.hashCode();
    h *= 1000003;
    h ^= sgFees.hashCode();
    h *= 1000003;
    h ^= discount.hashCode();
    h *= 1000003;
    h ^= dueAtCourse.hashCode();
    h *= 1000003;
    h ^= dueOnline.hashCode();
    h *= 1000003;
    h ^= totalDue.hashCode();
    return h;
  }

  static final class Builder implements CourseInfo.Builder {
    private String token;
    /**
     * Boxed Long and Integer mark courseId and quantity as unset until setId and setNumHoles are
     * called, so 0 can still be a real value.
     */
    private Long courseId;
    private Integer quantity;
    private String providerCode;
    private List<String> amenities;
    private String notes;
    private String termsConditions;
    private String promoCode;
    private String teeOffAt;
    private Price rate;
    private Price greensFees;
    private Price providerFees;
    private Price sgFees;
    private Price discount;
    private Price dueAtCourse;
    private Price dueOnline;
    private Price totalDue;
    Builder() {
    }
    /**
     * Setters overwrite any earlier value and return this builder for chaining. Calling build()
     * twice produces two separate instances that hold the same stored references.
     */
    @Override
    public CourseInfo.Builder setName(String token) {
      this.token = token;
      return this;
    }
    @Override
    public CourseInfo.Builder setId(long courseId) {
      this.courseId = courseId;
      return this;
    }
    @Override
    public CourseInfo.Builder setNumHoles(int quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public CourseInfo.Builder setCourseType(String providerCode) {
      this.providerCode = providerCode;
      return this;
    }
    @Override
    public CourseInfo.Builder setAmenities(List<String> amenities) {
      this.amenities = amenities;
      return this;
    }
    /**
     * setPhone, setWebsite and setEmail store notes, termsConditions and promoCode; they are the
     * only setters whose values build() leaves unchecked.
     */
    @Override
    public CourseInfo.Builder setPhone(@Nullable String notes) {
      this.notes = notes;
      return this;
    }
    @Override
    public CourseInfo.Builder setWebsite(@Nullable String termsConditions) {
      this.termsConditions = termsConditions;
      return this;
    }
    @Override
    public CourseInfo.Builder setEmail(@Nullable String promoCode) {
      this.promoCode = promoCode;
      return this;
    }
    @Override
    public CourseInfo.Builder setTimezone(String teeOffAt) {
      this.teeOffAt = teeOffAt;
      return this;
    }
    @Override
    public CourseInfo.Builder setWeekdayRate(Price rate) {
      this.rate = rate;
      return this;
    }
    @Override
    public CourseInfo.Builder setWeekendRate(Price greensFees) {
      this.greensFees = greensFees;
      return this;
    }
    @Override
    public CourseInfo.Builder setTwilightRate(Price providerFees) {
      this.providerFees = providerFees;
      return this;
    }
    @Override
    public CourseInfo.Builder setCartFee(Price sgFees) {
      this.sgFees = sgFees;
      return this;
    }
    @Override
    public CourseInfo.Builder setTwilightCartFee(Price discount) {
      this.discount = discount;
      return this;
    }
    @Override
    public CourseInfo.Builder setCaddyFee(Price dueAtCourse) {
      this.dueAtCourse = dueAtCourse;
      return this;
    }
    @Override
    public CourseInfo.Builder setMembershipFee(Price dueOnline) {
      this.dueOnline = dueOnline;
      return this;
    }
    @Override
    public CourseInfo.Builder setMemberRate(Price totalDue) {
      this.totalDue = totalDue;
      return this;
    }
    @Override
    public CourseInfo build() {
      // Checks the fourteen required fields in declaration order and appends each missing name. A
      // fresh builder with only setName and setId called fails listing quantity, providerCode,
      // amenities, teeOffAt and all eight Price fields.
      String missing = "";
      if (token == null) {
        missing += " token";
      }
      if (courseId == null) {
        missing += " courseId";
      }
      if (quantity == null) {
        missing += " quantity";
      }
      if (providerCode == null) {
        missing += " providerCode";
      }
      if (amenities == null) {
        missing += " amenities";
      }
      if (teeOffAt == null) {
        missing += " teeOffAt";
      }
      if (rate == null) {
        missing += " rate";
      }
      if (greensFees == null) {
        missing += " greensFees";
      }
      if (providerFees == null) {
        missing += " providerFees";
      }
      if (sgFees == null) {
        missing += " sgFees";
      }
      if (discount == null) {
        missing += " discount";
      }
      if (dueAtCourse == null) {
        missing += " dueAtCourse";
      }
      if (dueOnline == null) {
        missing += " dueOnline";
      }
      if (totalDue == null) {
        missing += " totalDue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // courseId and quantity unbox into the constructor's long and int parameters; the checks
      // above keep that unboxing from throwing.
      return new AutoValue_TeeTimeOffer(
          token,
          courseId,
          quantity,
          providerCode,
          amenities,
          notes,
          termsConditions,
          promoCode,
          teeOffAt,
          rate,
          greensFees,
          providerFees,
          sgFees,
          discount,
          dueAtCourse,
          dueOnline,
          totalDue);
    }
  }

}
