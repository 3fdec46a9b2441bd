/*
 * Immutable LogoutResult carrying only a success flag and an optional error type, code and
 * message, with no payload. The nested Builder gathers values through chained setters. build()
 * rejects a builder whose success flag was never set, and every other field may stay null. equals
 * reads the other side through LogoutResult getters, and hashCode mixes the same four fields, so
 * the two agree.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;

import javax.annotation.Nullable;

final class AutoValue_SignUpContactInfoResult extends LogoutResult {

  private final boolean success;
  private final ApiErrorType errorType;
  private final Integer errorCode;
  private final String errorMessage;

  private AutoValue_SignUpContactInfoResult(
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
    return "SignUpContactInfoResult{"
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
    if (o instanceof LogoutResult) {
      LogoutResult that = (LogoutResult) o;
      // Any LogoutResult implementation can match, not only this class, as long as all four values
      // agree; nullable fields are matched null-to-null.
      return (this.success == that.isSuccess())
           && (this.errorType == null ? that.getErrorType() == null : this.errorType.equals(that.getErrorType()))
           && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
           && (this.errorMessage == null ? that.getErrorMessage() == null : this.errorMessage.equals(that.getErrorMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 (overflow wraps) and XOR in the field hash, using 1231
    // or 1237 for true or false and 0 for null. Two results that differ only in errorCode, say 404
    // versus null, hash differently, because Integer.hashCode(404) is 404 while null adds 0.
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (errorType == null) ? 0 : errorType.hashCode();
    h *= 1000003;
    h ^= (errorCode == null) ? 0 : errorCode.hashCode();
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    return h;
  }

  static final class Builder implements LogoutResult.Builder {
    private Boolean success;
    private ApiErrorType errorType;
    private Integer errorCode;
    private String errorMessage;
    Builder() {
    }
    @Override
    public LogoutResult.Builder setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public LogoutResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public LogoutResult.Builder setErrorCode(@Nullable Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    @Override
    public LogoutResult.Builder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public LogoutResult build() {
      String missing = "";
      // The boxed Boolean is null only if setSuccess was never called. Checking it here also keeps
      // the unboxing in the constructor call below from throwing NullPointerException.
      if (success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SignUpContactInfoResult(
          success,
          errorType,
          errorCode,
          errorMessage);
    }
  }

}
