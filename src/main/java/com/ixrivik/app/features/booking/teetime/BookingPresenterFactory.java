/*
 * Supplies the booking presenter to Dagger. get() reads the scheduler, then the repository, then
 * the logger from their providers and passes them to BookingModule.providePresenter. If the module
 * returns null, get() throws NullPointerException with the message given.
 */
package com.ixrivik.app.features.booking.teetime;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Each get() pulls the scheduler, repository and logger from their providers and asks the module
 * for a new presenter.
 */
public final class BookingPresenterFactory implements Factory<BookingContract.BookingPresenter> {
  private final BookingModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<BookingContract.BookingRepository> repositoryProvider;
  private final Provider<Logger> loggerProvider;

  public BookingPresenterFactory(BookingModule module, Provider<Scheduler> schedulerProvider, Provider<BookingContract.BookingRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled. Otherwise a
    // null provider fails later, inside get().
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
  public BookingContract.BookingPresenter get() {
    // The providers are read on every call, so two get() calls give two presenters. Whether they
    // share a repository depends on how repositoryProvider is scoped.
    return checkNotNull(this.module.providePresenter(this.schedulerProvider.get(), this.repositoryProvider.get(), this.loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory with the same arguments as the constructor; nothing is cached.
   */
  public static Factory<BookingContract.BookingPresenter> create(BookingModule module, Provider<Scheduler> schedulerProvider, Provider<BookingContract.BookingRepository> repositoryProvider, Provider<Logger> loggerProvider) {
    return new BookingPresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider);
  }
}
