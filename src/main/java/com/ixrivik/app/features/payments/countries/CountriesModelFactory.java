/*
 * Builds a countries model on each get() by passing fresh values from the service and logger
 * providers to the module's provide method.
 */
package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountriesModelFactory implements Factory<CountriesContract.CountriesModel> {
  private final CountriesModule module;
  private final Provider<StatusService> serviceProvider;
  private final Provider<Logger> loggerProvider;

  public CountriesModelFactory(CountriesModule module,
      Provider<StatusService> serviceProvider,
      Provider<Logger> loggerProvider) {
    // The asserts run only when assertions are enabled with -ea; otherwise null arguments are
    // stored as they are.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CountriesContract.CountriesModel get() {
    // No instance is kept, so each get() yields a new model whose cache starts empty; a null
    // return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCountriesModel(serviceProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountriesContract.CountriesModel> create(CountriesModule module,
      Provider<StatusService> serviceProvider,
      Provider<Logger> loggerProvider) {
    return new CountriesModelFactory(module, serviceProvider, loggerProvider);
  }
}
