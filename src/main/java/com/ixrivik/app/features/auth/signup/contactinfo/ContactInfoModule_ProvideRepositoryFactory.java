/*
 * Supplies the contact-info sign-up repository to Dagger. Each get() reads one value from the
 * logger, users-service and token-store providers, passes them in that order to the module's
 * createRepository, and rejects a null result.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() builds a new repository from the module and the three providers.
 */
public final class ContactInfoModule_ProvideRepositoryFactory implements Factory<SignUpContactInfoContract.ContactInfoRepository> {
  private final ContactInfoModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<StringPreference> tokenStoreProvider;

  public ContactInfoModule_ProvideRepositoryFactory(
      ContactInfoModule module,
      Provider<Logger> loggerProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<StringPreference> tokenStoreProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled. With
    // assertions off, a null argument is stored here and only fails later, when get() uses it.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SignUpContactInfoContract.ContactInfoRepository get() {
    // The providers are read again on every call, so their own scoping decides whether
    // repositories share a logger, service or token store. A null repository throws
    // NullPointerException with the message below instead of being handed on.
    return Preconditions.checkNotNull(
        module.createRepository(loggerProvider.get(), usersServiceProvider.get(), tokenStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpContactInfoContract.ContactInfoRepository> create(
      ContactInfoModule module,
      Provider<Logger> loggerProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<StringPreference> tokenStoreProvider) {
    return new ContactInfoModule_ProvideRepositoryFactory(module, loggerProvider, usersServiceProvider, tokenStoreProvider);
  }
}
