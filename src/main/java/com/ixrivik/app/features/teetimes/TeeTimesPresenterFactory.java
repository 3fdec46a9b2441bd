/*
 * Supplies the tee-times presenter to Dagger. get() reads the scheduler, then the repository, then
 * the logger from their providers and passes them to TeeTimesModule.createPresenter. If the module
 * returns null, get() throws NullPointerException with the message given.
 */
package com.ixrivik.app.features.teetimes;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Each get() pulls the scheduler, repository and logger from their providers and asks the module
 * for a new presenter.
 */
public final class TeeTimesPresenterFactory implements Factory<TeeTimesContract.TeeTimesPresenter> {
  private final TeeTimesModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<TeeTimesContract.TeeTimesRepository> repositoryProvider;
  private final Provider<Logger> loggerProvider;

  public TeeTimesPresenterFactory(TeeTimesModule module, Provider<Scheduler> schedulerProvider, Provider<TeeTimesContract.TeeTimesRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled. With
    // assertions off, a null provider is only noticed in get().
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TeeTimesContract.TeeTimesPresenter get() {
    // The providers are read on every call, so each get() returns a new presenter. Whether
    // presenters share a repository depends on how repositoryProvider is scoped.
    return checkNotNull(this.module.createPresenter(this.schedulerProvider.get(), this.repositoryProvider.get(), this.loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory with the same arguments as the constructor; no instance is kept.
   */
  public static Factory<TeeTimesContract.TeeTimesPresenter> create(TeeTimesModule module, Provider<Scheduler> schedulerProvider, Provider<TeeTimesContract.TeeTimesRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    return new TeeTimesPresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider);
  }
}
