package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;

/**
 * Creates a ConfirmationRepository by taking a Logger and a UsersService from their providers and
 * passing them to module.provideRepository.
 */
public final class ResendConfirmationModule_ProvideRepositoryFactory
    implements b.a.a_2<ConfirmationRepository> {
  private final ResendConfirmationModule module;

  private final e.a.a_2<Logger> loggerProvider;

  private final e.a.a_2<UsersService> usersServiceProvider;

  public ResendConfirmationModule_ProvideRepositoryFactory(
      ResendConfirmationModule module,
      e.a.a_2<Logger> loggerProvider,
      e.a.a_2<UsersService> usersServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise null arguments are stored
    // without any check.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
  }

  @Override
  public ConfirmationRepository b() {
    // Values are pulled from the providers again on every call, so each call builds a new
    // repository.
    return b.a.b_2.a(
        module.provideRepository(loggerProvider.b(), usersServiceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with the same arguments.
   */
  public static b.a.a_2<ConfirmationRepository> create(
      ResendConfirmationModule module,
      e.a.a_2<Logger> loggerProvider,
      e.a.a_2<UsersService> usersServiceProvider) {
    return new ResendConfirmationModule_ProvideRepositoryFactory(
        module, loggerProvider, usersServiceProvider);
  }
}
