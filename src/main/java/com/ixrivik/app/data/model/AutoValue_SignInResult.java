/*
 * Holds the outcome of a call that can return a token, as an immutable TokenResult: a success
 * flag, an optional error type, code and message, and an optional token string. Instances come
 * only from the nested Builder, whose build() checks that success was set before it calls the
 * private constructor. equals accepts any TokenResult and reads it through its getters. hashCode
 * mixes the same five fields, so the two stay consistent.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;

import javax.annotation.Nullable;

final class AutoValue_SignInResult extends TokenResult {

  private final boolean success;
  private final ApiErrorType errorType;
  private final Integer errorCode;
  private final String errorMessage;
  private final String token;

  private AutoValue_SignInResult(
      boolean success,
      @Nullable ApiErrorType errorType,
      @Nullable Integer errorCode,
      @Nullable String errorMessage,
      @Nullable String token) {
    this.success = success;
    this.errorType = errorType;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.token = token;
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
  public String getToken() {
    return token;
  }

  @Override
  public String toString() {
    return "SignInResult{"
         + "success=" + success + ", "
         + "errorType=" + errorType + ", "
         + "errorCode=" + errorCode + ", "
         + "errorMessage=" + errorMessage + ", "
         + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenResult) {
      TokenResult that = (TokenResult) o;
      // Nullable fields are matched null-to-null before equals is called, so two nulls agree and a
      // null never matches a value.
      return (this.success == that.isSuccess())
           && (this.errorType == null ? that.getErrorType() == null : this.errorType.equals(that.getErrorType()))
           && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
           && (this.errorMessage == null ? that.getErrorMessage() == null : this.errorMessage.equals(that.getErrorMessage()))
           && (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 with int wraparound before XORing in each field, so field order
    // affects the result. A null field adds 0, and true and false add 1231 and 1237, as
    // Boolean.hashCode does. With success true, h goes 1, then 1000003, then 1000003 ^ 1231 =
    // 1001100.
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
    h ^= (token == null) ? 0 : token.hashCode();
    return h;
  }

  static final class Builder implements TokenResult.Builder {
    /**
     * Boxed so an unset flag stays null and build() can tell it apart from false.
     */
    private Boolean success;
    private ApiErrorType errorType;
    private Integer errorCode;
    private String errorMessage;
    private String token;
    Builder() {
    }
    @Override
    public TokenResult.Builder setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public TokenResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public TokenResult.Builder setErrorCode(@Nullable Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    @Override
    public TokenResult.Builder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public TokenResult.Builder setToken(@Nullable String token) {
      this.token = token;
      return this;
    }
    @Override
    public TokenResult build() {
      // success is the only required property, so a builder with nothing set fails with "Missing
      // required properties: success". An unset token or error field simply stays null.
      String missing = "";
      if (success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SignInResult(
          success,
          errorType,
          errorCode,
          errorMessage,
          token);
    }
  }

}
