/*
 * Holds an immutable request outcome: a success flag plus an optional error type, numeric code and
 * message, read through the LoginResult getters. The nested Builder requires only the flag. build
 * throws when the flag was never set, and otherwise passes all four values, nulls included, to the
 * private constructor, which stores them without checks. equals and hashCode cover all four
 * values.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;
import javax.annotation.Nullable;

final class ResendResultValue extends LoginResult {

  private final boolean success;
  private final ApiErrorType errorType;
  /**
   * Boxed, so null means no error code was supplied, as distinct from a code of zero.
   */
  private final Integer errorCode;
  private final String errorMessage;

  private ResendResultValue(
      boolean success,
      @Nullable ApiErrorType errorType,
      @Nullable Integer errorCode,
      @Nullable String errorMessage) {
    this.success = success;
    this.errorType = errorType;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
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

  @Override
  public String toString() {
    return "ResendResult{"
        + "success=" + success + ", "
        + "errorType=" + errorType + ", "
        + "errorCode=" + errorCode + ", "
        + "errorMessage=" + errorMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResult) {
      LoginResult that = (LoginResult) o;
      // Matches any LoginResult with the same flag. Each nullable value matches when both sides
      // are null or when equals holds, so a missing message never equals a present one.
      return (this.success == that.isSuccess())
           && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
           && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
           && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // true contributes 1231 and false 1237; each null value below adds 0, with the multiply by
    // 1000003 wrapping on overflow.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (errorType == null) ? 0 : errorType.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h;
  }

  static final class Builder implements LoginResult.Builder {
    /**
     * Boxed so that build can tell a flag that was never set (null) from one set to false.
     */
    private Boolean success;
    private ApiErrorType errorType;
    private Integer errorCode;
    private String errorMessage;
    @Override
    public LoginResult.Builder setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public LoginResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public LoginResult.Builder setErrorCode(@Nullable Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    @Override
    public LoginResult.Builder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public LoginResult build() {
      // Only the flag is required; with it unset the message reads "Missing required properties:
      // success", while unset error fields are allowed and stay null.
      String missing = "";
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ResendResultValue(
          this.success,
          this.errorType,
          this.errorCode,
          this.errorMessage);
    }
  }

}
