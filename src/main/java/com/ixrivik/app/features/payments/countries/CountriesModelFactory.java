package com.ixrivik.app.features.payments.countries;

import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.log.Logger;

/**
 * Provider for the countries model. Every get() asks the module again, so each call yields a new
 * instance.
 */
public final class CountriesModelFactory implements b.a.a_2 {
  private final CountriesModule module;
  private final e.a.a_2<StatusService> serviceProvider;
  private final e.a.a_2<Logger> loggerProvider;

  public CountriesModelFactory(CountriesModule module,
      e.a.a_2<StatusService> serviceProvider,
      e.a.a_2<Logger> loggerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public CountriesContract.CountriesModel get() {
    return b.a.b_2.a(
        module.provideCountriesModel(serviceProvider.b(), loggerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<CountriesContract.CountriesModel> create(CountriesModule module,
      e.a.a_2<StatusService> serviceProvider,
      e.a.a_2<Logger> loggerProvider) {
    return new CountriesModelFactory(module, serviceProvider, loggerProvider);
  }
}
