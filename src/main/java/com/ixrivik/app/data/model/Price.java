/*
 * Pairs an amount with a currency, both stored as strings, so any arithmetic requires parsing the
 * amount first.
 */
package com.ixrivik.app.data.model;

public abstract class Price {
	public abstract String getAmount();
	public abstract String getCurrency();

	public static Builder builder() {
		return new PriceValue.Builder();
	}

	public interface Builder {
		Builder setAmount(String name);

		Price build();

		Builder setCurrency(String abbreviation);
	}

}
