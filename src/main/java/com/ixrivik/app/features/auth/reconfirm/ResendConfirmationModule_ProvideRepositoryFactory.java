/*
 * Supplies a new repository on each get() call by passing the logger and users service from their
 * providers to the module's provideRepository. A null result from the module is rejected with an
 * exception carrying the given message.
 */
package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResendConfirmationModule_ProvideRepositoryFactory
    implements Factory<ConfirmationRepository> {
  private final ResendConfirmationModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<UsersService> usersServiceProvider;

  public ResendConfirmationModule_ProvideRepositoryFactory(
      ResendConfirmationModule module,
      Provider<Logger> loggerProvider,
      Provider<UsersService> usersServiceProvider) {
    // These checks apply only when assertions are enabled; otherwise a null argument is caught
    // only in get().
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
  }

  @Override
  public ConfirmationRepository get() {
    // Both providers are read again on every call, and nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideRepository(loggerProvider.get(), usersServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmationRepository> create(
      ResendConfirmationModule module,
      Provider<Logger> loggerProvider,
      Provider<UsersService> usersServiceProvider) {
    return new ResendConfirmationModule_ProvideRepositoryFactory(
        module, loggerProvider, usersServiceProvider);
  }
}
