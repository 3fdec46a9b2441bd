/*
 * Supplies the tee-times repository to Dagger. get() reads the service, the providers store and
 * the logger from their providers and passes them in that order to
 * TeeTimesModule.createRepository. If the module returns null, get() throws NullPointerException
 * with the message given.
 */
package com.ixrivik.app.features.teetimes;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() pulls the service, the providers store and the logger from their providers and asks
 * the module for a new repository.
 */
public final class TeeTimesRepositoryFactory implements Factory<TeeTimesContract.TeeTimesRepository> {
  private final TeeTimesModule module;
  private final Provider<TeeTimesService> serviceProvider;
  private final Provider<ProvidersRepository> providersProvider;
  private final Provider<Logger> loggerProvider;

  public TeeTimesRepositoryFactory(TeeTimesModule module, Provider<TeeTimesService> serviceProvider, Provider<ProvidersRepository> providersProvider, Provider<Logger> loggerProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled. Otherwise a
    // null provider fails later, when get() reads it.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert providersProvider != null;
    this.providersProvider = providersProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TeeTimesContract.TeeTimesRepository get() {
    // The three providers are read on every call, and every call builds a new repository.
    return checkNotNull(this.module.createRepository(this.serviceProvider.get(), this.providersProvider.get(), this.loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory with the same four arguments as the constructor.
   */
  public static Factory<TeeTimesContract.TeeTimesRepository> create(TeeTimesModule module, Provider<TeeTimesService> serviceProvider, Provider<ProvidersRepository> providersProvider, Provider<Logger> loggerProvider) {
    return new TeeTimesRepositoryFactory(module, serviceProvider, providersProvider, loggerProvider);
  }
}
