/*
 * Holds the immutable outcome of a payment step: a success flag, optional error type, code and
 * message, and a token string that getPaymentUrl returns. Only the nested builder can call the
 * private constructor; it requires success and passes the remaining nullable values through
 * unchanged. equals and hashCode use the same five fields in the same order.
 */
package com.ixrivik.app.data.model;

import com.ixrivik.app.data.api.ApiErrorType;
import javax.annotation.Nullable;

final class CompleteSignUpResult extends PaymentResult {
  private CompleteSignUpResult(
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

  private final boolean success;
  private final ApiErrorType errorType;
  private final Integer errorCode;
  private final String errorMessage;
  private final String token;

  @Override
  public boolean isSuccess() { return success; }
  @Override
  @Nullable
  public ApiErrorType getErrorType() { return errorType; }
  @Override
  @Nullable
  public Integer getErrorCode() { return errorCode; }
  @Override
  @Nullable
  public String getErrorMessage() { return errorMessage; }
  /**
   * Returns the token field, which the builder sets through setPaymentUrl.
   */
  @Override
  @Nullable
  public String getPaymentUrl() { return token; }

  @Override
  public String toString() {
    return "CompleteSignUpResult{"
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
    // Accepts any PaymentResult and compares it through its getters, so a different PaymentResult
    // subclass with the same five values is equal. Null fields match only null getters.
    if (o instanceof PaymentResult) {
      PaymentResult that = (PaymentResult) o;
      return (this.success == that.isSuccess())
          && ((this.errorType == null) ? (that.getErrorType() == null) : this.errorType.equals(that.getErrorType()))
          && ((this.errorCode == null) ? (that.getErrorCode() == null) : this.errorCode.equals(that.getErrorCode()))
          && ((this.errorMessage == null) ? (that.getErrorMessage() == null) : this.errorMessage.equals(that.getErrorMessage()))
          && ((this.token == null) ? (that.getPaymentUrl() == null) : this.token.equals(that.getPaymentUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the five fields in declaration order by multiplying by 1000003 and then XORing. A
    // failed result with every nullable field null hashes to 1000003 ^ 1237, followed by four bare
    // multiplications by 1000003.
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

  /**
   * Setters store their argument and return this builder for chaining. build does not clear the
   * builder, so calling build again yields an equal result.
   */
  static final class CompleteSignUpResultBuilder implements PaymentResult.Builder {
    CompleteSignUpResultBuilder() {
    }
    /**
     * Kept boxed so that a missing setSuccess call shows up as null in build.
     */
    private Boolean success;
    private ApiErrorType errorType;
    private Integer errorCode;
    private String errorMessage;
    private String token;
    @Override
    public PaymentResult.Builder setSuccess(boolean success) {
      this.success = success;
      return this;
    }
    @Override
    public PaymentResult.Builder setErrorType(@Nullable ApiErrorType errorType) {
      this.errorType = errorType;
      return this;
    }
    @Override
    public PaymentResult.Builder setErrorCode(@Nullable Integer errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    @Override
    public PaymentResult.Builder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public PaymentResult.Builder setPaymentUrl(@Nullable String token) {
      this.token = token;
      return this;
    }
    @Override
    public PaymentResult build() {
      // Only success is required. build without it throws IllegalStateException naming "success",
      // while any of the other four may stay null.
      String missing = "";
      if (success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CompleteSignUpResult(
          success,
          errorType,
          errorCode,
          errorMessage,
          token);
    }
  }

}
