package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.log.Logger;

/**
 * Provider for the countries presenter. Every get() builds a new presenter through the module.
 */
public final class CountriesPresenterFactory
    implements b.a.a_2 {
  private final CountriesModule module;
  private final e.a.a_2<h.e_2> schedulerProvider;
  private final e.a.a_2<CountriesContract.CountriesModel> modelProvider;
  private final e.a.a_2<Logger> loggerProvider;

  public CountriesPresenterFactory(CountriesModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<CountriesContract.CountriesModel> modelProvider,
      e.a.a_2<Logger> loggerProvider) {
    // Checked only when assertions are enabled; otherwise nulls surface in get().
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  /**
   * The model comes from modelProvider on each call. Whether presenters share a model, and so a
   * cache, depends on that provider.
   */
  public CountriesContract.CountriesPresenter get() {
    return b.a.b_2.a(
        module.provideCountriesPresenter(
            schedulerProvider.b(), modelProvider.b(), loggerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<CountriesContract.CountriesPresenter> create(
      CountriesModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<CountriesContract.CountriesModel> modelProvider,
      e.a.a_2<Logger> loggerProvider) {
    return new CountriesPresenterFactory(module, schedulerProvider, modelProvider, loggerProvider);
  }
}
