/*
 * Immutable TeeTimeFilter value whose ten fields are exposed through TeeTimeFilter getters with
 * different names: getMinPlayers returns id, getMaxPlayers returns courseId, getSortOrder returns
 * currency, and so on one-to-one. Eight fields are required, while specialRates and provider may
 * be null. The Builder stores values from the matching setters and build() reports every unset
 * required field at once; the private constructor then null-checks the references again before
 * storing them. equals and hashCode walk the same fields in the same order.
 */
package com.ixrivik.app.data.model;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.rates.SpecialRateModel;

final class AutoValue_TeeTime extends TeeTimeFilter {

  private final int id;
  private final int courseId;
  private final String currency;
  /**
   * Lists are kept as passed in, without copying, so a caller that later changes the list also
   * changes this value's equals and hashCode results.
   */
  private final List<Integer> players;
  private final String rate;
  private final String teeOffAtFormatted;
  /**
   * The Date is mutable and stored by reference, so changing it after construction shifts equality
   * and hashing.
   */
  private final Date teeOffAtIso8601;
  private final List<String> amenities;
  private final SpecialRateModel specialRates;
  private final CourseDetails provider;

  private AutoValue_TeeTime(
      int id,
      int courseId,
      String currency,
      List<Integer> players,
      String rate,
      String teeOffAtFormatted,
      Date teeOffAtIso8601,
      List<String> amenities,
      @Nullable SpecialRateModel specialRates,
      @Nullable CourseDetails provider) {
    this.id = id;
    this.courseId = courseId;
    // Each required reference is checked before it is stored, so a null fails at once with a
    // NullPointerException whose message names the field, e.g. "Null currency".
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    if (players == null) {
      throw new NullPointerException("Null players");
    }
    this.players = players;
    if (rate == null) {
      throw new NullPointerException("Null rate");
    }
    this.rate = rate;
    if (teeOffAtFormatted == null) {
      throw new NullPointerException("Null teeOffAtFormatted");
    }
    this.teeOffAtFormatted = teeOffAtFormatted;
    if (teeOffAtIso8601 == null) {
      throw new NullPointerException("Null teeOffAtIso8601");
    }
    this.teeOffAtIso8601 = teeOffAtIso8601;
    if (amenities == null) {
      throw new NullPointerException("Null amenities");
    }
    this.amenities = amenities;
    this.specialRates = specialRates;
    this.provider = provider;
  }

  @Override
  public int getMinPlayers() {
    return id;
  }

  @Override
  public int getMaxPlayers() {
    return courseId;
  }

  @Override
  public String getSortOrder() {
    return currency;
  }

  @Override
  public List<Integer> getCourseIds() {
    return players;
  }

  @Override
  public String getStartTime() {
    return rate;
  }

  @Override
  public String getEndTime() {
    return teeOffAtFormatted;
  }

  @Override
  public Date getDate() {
    return teeOffAtIso8601;
  }

  @Override
  public List<String> getTags() {
    return amenities;
  }

  @Nullable
  @Override
  public SpecialRateModel getCourseSummary() {
    return specialRates;
  }

  @Nullable
  @Override
  public CourseDetails getCourse() {
    return provider;
  }

  @Override
  public String toString() {
    return "TeeTime{"
         + "id=" + id + ", "
         + "courseId=" + courseId + ", "
         + "currency=" + currency + ", "
         + "players=" + players + ", "
         + "rate=" + rate + ", "
         + "teeOffAtFormatted=" + teeOffAtFormatted + ", "
         + "teeOffAtIso8601=" + teeOffAtIso8601 + ", "
         + "amenities=" + amenities + ", "
         + "specialRates=" + specialRates + ", "
         + "provider=" + provider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeeTimeFilter) {
      TeeTimeFilter that = (TeeTimeFilter) o;
      // Compares against any TeeTimeFilter through its getters. The eight required fields are
      // compared directly because the constructor keeps them non-null, while specialRates and
      // provider use a null-safe check. Date equality means the same millisecond instant.
      return (this.id == that.getMinPlayers())
           && (this.courseId == that.getMaxPlayers())
           && (this.currency.equals(that.getSortOrder()))
           && (this.players.equals(that.getCourseIds()))
           && (this.rate.equals(that.getStartTime()))
           && (this.teeOffAtFormatted.equals(that.getEndTime()))
           && (this.teeOffAtIso8601.equals(that.getDate()))
           && (this.amenities.equals(that.getTags()))
           && (this.specialRates == null ? that.getCourseSummary() == null : this.specialRates.equals(that.getCourseSummary()))
           && (this.provider == null ? that.getCourse() == null : this.provider.equals(that.getCourse()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Int fields are XORed in directly rather than through a hash call. With id 7, h goes 1, then
    // 1000003, then 1000003 ^ 7 = 1000004.
    h ^= id;
    h *= 1000003;
    h ^= courseId;
    h *= 1000003;
    h ^= currency.hashCode();
    h *= 1000003;
    h ^= players.hashCode();
    h *= 1000003;
    h ^= rate.hashCode();
    h *= 1000003;
    h ^= teeOffAtFormatted.hashCode();
    h *= 1000003;
    h ^= teeOffAtIso8601.hashCode();
    h *= 1000003;
    h ^= amenities.hashCode();
    h *= 1000003;
    h ^= (specialRates == null) ? 0 : specialRates.hashCode();
    h *= 1000003;
    h ^= (provider == null) ? 0 : provider.hashCode();
    return h;
  }

  static final class Builder implements TeeTimeFilter.Builder {
    /**
     * Boxed Integer fields let build() detect that setMinPlayers or setMaxPlayers was never
     * called, which a primitive int defaulting to 0 could not show.
     */
    private Integer id;
    private Integer courseId;
    private String currency;
    private List<Integer> players;
    private String rate;
    private String teeOffAtFormatted;
    private Date teeOffAtIso8601;
    private List<String> amenities;
    private SpecialRateModel specialRates;
    private CourseDetails provider;
    Builder() {
    }
    @Override
    public TeeTimeFilter.Builder setMinPlayers(int id) {
      this.id = id;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setMaxPlayers(int courseId) {
      this.courseId = courseId;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setSortOrder(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setCourseIds(List<Integer> players) {
      this.players = players;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setStartTime(String rate) {
      this.rate = rate;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setEndTime(String teeOffAtFormatted) {
      this.teeOffAtFormatted = teeOffAtFormatted;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setDate(Date teeOffAtIso8601) {
      this.teeOffAtIso8601 = teeOffAtIso8601;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setTags(List<String> amenities) {
      this.amenities = amenities;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setCourseSummary(@Nullable SpecialRateModel specialRates) {
      this.specialRates = specialRates;
      return this;
    }
    @Override
    public TeeTimeFilter.Builder setCourse(@Nullable CourseDetails provider) {
      this.provider = provider;
      return this;
    }
    @Override
    public TeeTimeFilter build() {
      // Appends the name of every unset required field before throwing, so one call reports them
      // all. A builder with only id and courseId set fails with "Missing required properties:
      // currency players rate teeOffAtFormatted teeOffAtIso8601 amenities". The two nullable
      // fields are never checked.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (courseId == null) {
        missing += " courseId";
      }
      if (currency == null) {
        missing += " currency";
      }
      if (players == null) {
        missing += " players";
      }
      if (rate == null) {
        missing += " rate";
      }
      if (teeOffAtFormatted == null) {
        missing += " teeOffAtFormatted";
      }
      if (teeOffAtIso8601 == null) {
        missing += " teeOffAtIso8601";
      }
      if (amenities == null) {
        missing += " amenities";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id and courseId are unboxed here; the checks above ensure neither is null at this point.
      return new AutoValue_TeeTime(
          id,
          courseId,
          currency,
          players,
          rate,
          teeOffAtFormatted,
          teeOffAtIso8601,
          amenities,
          specialRates,
          provider);
    }
  }

}
