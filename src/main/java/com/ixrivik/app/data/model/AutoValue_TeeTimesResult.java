/*
 * Immutable ReservationResult2 that pairs the common result fields (a success flag and an optional
 * error type, code and message) with two optional payloads: a list of TeeTimeFilter values
 * returned by getOffers and a single TeeTime returned by getDetails. The nested
 * ReservationResultBuilder fills these through chained setters, and build() requires only the
 * success flag. A failure result can therefore carry error fields and no payload, and a success
 * result can carry payloads and no error fields. equals and hashCode cover all six fields with
 * null-safe handling throughout.
 */
package com.ixrivik.app.data.model;

import java.util.List;

import javax.annotation.Nullable;

import com.ixrivik.app.data.api.ApiErrorType;

final class AutoValue_TeeTimesResult extends ReservationResult2 {

  private final boolean success;
  private final ApiErrorType errorType;
  private final Integer errorCode;
  private final String errorMessage;
  /**
   * The list is held as given. A null list and an empty list are distinct values here and differ
   * in equals and hashCode: null adds 0, while an empty list adds its List.hashCode of 1.
   */
  private final List<TeeTimeFilter> teeTimes;
  private final TeeTime course;

  private AutoValue_TeeTimesResult(
      boolean success,
      @Nullable ApiErrorType errorType,
      @Nullable Integer errorCode,
      @Nullable String errorMessage,
      @Nullable List<TeeTimeFilter> teeTimes,
      @Nullable TeeTime course) {
    this.success = success;
    this.errorType = errorType;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.teeTimes = teeTimes;
    this.course = course;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Nullable
  @Override
  public ApiErrorType getErrorType() {
    return errorType;
  }

  @Nullable
  @Override
  public Integer getErrorCode() {
    return errorCode;
  }

  @Nullable
  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  @Nullable
  @Override
  public List<TeeTimeFilter> getOffers() {
    return teeTimes;
  }

  @Nullable
  @Override
  public TeeTime getDetails() {
    return course;
  }

  @Override
  public String toString() {
    return "TeeTimesResult{"
         + "success=" + success + ", "
         + "errorType=" + errorType + ", "
         + "errorCode=" + errorCode + ", "
         + "errorMessage=" + errorMessage + ", "
         + "teeTimes=" + teeTimes + ", "
         + "course=" + course
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationResult2) {
      ReservationResult2 that = (ReservationResult2) o;
      // Matches any ReservationResult2 through its getters. getOffers is compared with teeTimes
      // via List.equals, which requires the same elements in the same order.
      return (this.success == that.isSuccess())
           && (this.errorType == null ? that.getErrorType() == null : this.errorType.equals(that.getErrorType()))
           && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
           && (this.errorMessage == null ? that.getErrorMessage() == null : this.errorMessage.equals(that.getErrorMessage()))
           && (this.teeTimes == null ? that.getOffers() == null : this.teeTimes.equals(that.getOffers()))
           && (this.course == null ? that.getDetails() == null : this.course.equals(that.getDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because every field here is nullable, each one goes through a null-to-0 check before it is
    // XORed into the running hash, which is multiplied by 1000003 at each step. success adds 1231
    // or 1237, as Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (errorType == null) ? 0 : errorType.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    h *= 1000003;
    h ^= (teeTimes == null) ? 0 : teeTimes.hashCode();
    h *= 1000003;
    h ^= (course == null) ? 0 : course.hashCode();
    return h;
  }

  static final class Builder implements ReservationResult2.ReservationResultBuilder {
    private Boolean success;
    private ApiErrorType errorType;
    private Integer errorCode;
    private String errorMessage;
    private List<TeeTimeFilter> teeTimes;
    private TeeTime course;
    Builder() {
    }
    @Override
    public ReservationResult2.ReservationResultBuilder setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public ReservationResult2.ReservationResultBuilder setErrorType(@Nullable ApiErrorType errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public ReservationResult2.ReservationResultBuilder setErrorCode(@Nullable Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    @Override
    public ReservationResult2.ReservationResultBuilder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public ReservationResult2.ReservationResultBuilder setOffers(@Nullable List<TeeTimeFilter> teeTimes) {
      this.teeTimes = teeTimes;
      return this;
    }
    @Override
    public ReservationResult2.ReservationResultBuilder setDetails(@Nullable TeeTime course) {
      this.course = course;
      return this;
    }
    @Override
    public ReservationResult2 build() {
      // Only success is required, so a builder given setSuccess(false) and nothing else builds a
      // result whose error fields and payloads are all null.
      String missing = "";
      if (success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // success was just checked non-null, so unboxing it into the constructor cannot throw.
      return new AutoValue_TeeTimesResult(
          success,
          errorType,
          errorCode,
          errorMessage,
          teeTimes,
          course);
    }
  }

}
