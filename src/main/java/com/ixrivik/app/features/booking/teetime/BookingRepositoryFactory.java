/*
 * Supplies the booking repository to Dagger. get() reads the tee-times service from its provider
 * and passes it to BookingModule.provideRepository. If the module returns null, get() throws
 * NullPointerException with the message given.
 */
package com.ixrivik.app.features.booking.teetime;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.api.services.TeeTimesService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() pulls the tee-times service from its provider and asks the module for a new
 * repository.
 */
public final class BookingRepositoryFactory implements Factory<BookingContract.BookingRepository> {
  private final BookingModule module;
  private final Provider<TeeTimesService> serviceProvider;

  public BookingRepositoryFactory(BookingModule module, Provider<TeeTimesService> serviceProvider) {
    // These are Java asserts, so the null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookingContract.BookingRepository get() {
    // The service provider is read again on every call, and every call builds a new repository.
    return checkNotNull(this.module.provideRepository(this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingContract.BookingRepository> create(BookingModule module, Provider<TeeTimesService> serviceProvider) {
    return new BookingRepositoryFactory(module, serviceProvider);
  }
}
