/*
 * Builds a countries presenter on each get() by pulling a scheduler, a model and a logger from
 * their providers and passing them to the module.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class CountriesPresenterFactory
    implements Factory<CountriesContract.CountriesPresenter> {
  private final CountriesModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<CountriesContract.CountriesModel> modelProvider;
  private final Provider<Logger> loggerProvider;

  public CountriesPresenterFactory(CountriesModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<CountriesContract.CountriesModel> modelProvider,
      Provider<Logger> loggerProvider) {
    // These asserts check arguments only when assertions are enabled; create simply forwards to
    // this constructor.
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
  public CountriesContract.CountriesPresenter get() {
    // Nothing is cached here: each get() makes a new presenter. If modelProvider is backed by
    // CountriesModelFactory, each get() also makes a new model with an empty cache. A null
    // presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCountriesPresenter(
            schedulerProvider.get(), modelProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountriesContract.CountriesPresenter> create(
      CountriesModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<CountriesContract.CountriesModel> modelProvider,
      Provider<Logger> loggerProvider) {
    return new CountriesPresenterFactory(module, schedulerProvider, modelProvider, loggerProvider);
  }
}
