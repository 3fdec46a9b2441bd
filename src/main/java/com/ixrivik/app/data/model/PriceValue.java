/*
 * Holds an immutable amount and currency pair, both kept as strings and both required. Instances
 * come from the nested Builder, whose build checks that both values were set before calling the
 * private constructor, which rejects null again. equals and hashCode use exactly these two values.
 */
package com.ixrivik.app.data.model;

final class PriceValue extends Price {

  private final String amount;
  private final String currency;

  private PriceValue(
      String amount,
      String currency) {
    if (amount == null) {
      throw new NullPointerException("Null amount");
    }
    this.amount = amount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
  }

  @Override
  public String getAmount() {
    return amount;
  }

  @Override
  public String getCurrency() {
    return currency;
  }

  @Override
  public String toString() {
    return "Price{"
        + "amount=" + amount + ", "
        + "currency=" + currency
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Price) {
      Price that = (Price) o;
      // Reads the other side only through the Price getters, so any Price reporting the same two
      // strings counts as equal, not just another PriceValue.
      return (this.amount.equals(that.getAmount()))
           && (this.currency.equals(that.getCurrency()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two hashes by XOR and a multiply by 1000003, with int overflow wrapping silently;
    // equal amount and currency always give the same result, matching equals.
    int h = 1000003;
    h ^= amount.hashCode();
    h *= 1000003;
    h ^= currency.hashCode();
    return h;
  }

  static final class Builder implements Price.Builder {
    private String amount;
    private String currency;
    @Override
    public Price.Builder setAmount(String amount) {
      this.amount = amount;
      return this;
    }
    @Override
    public Price.Builder setCurrency(String currency) {
      this.currency = currency;
      return this;
    }
    @Override
    public Price build() {
      // Collects every unset property before throwing, so with neither set the message reads
      // "Missing required properties: amount currency".
      String missing = "";
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PriceValue(
          this.amount,
          this.currency);
    }
  }

}
