/*
 * Exposes the countries presenter for callers to obtain from the injection graph.
 */
package com.ixrivik.app.features.payments.countries;

public interface CountriesComponent {
    CountriesContract.CountriesPresenter presenter();
}
