/*
 * Supplies SignInRepository instances. get() reads the logger, users service, string preference
 * and boolean preference from their providers in that order and hands them to
 * SignInModule.provideRepository, which builds a SignInRepositoryImpl. Nothing is cached here, so
 * each get() yields a new repository.
 */
package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignInModule_ProvideRepositoryFactory implements Factory<SignInContract.SignInRepository> {
  private final SignInModule module;

  private final Provider<Logger> errorReporterProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<StringPreference> sessionManagerProvider;

  private final Provider<BooleanPreference> settingsStoreProvider;

  public SignInModule_ProvideRepositoryFactory(
      SignInModule module,
      Provider<Logger> errorReporterProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<StringPreference> sessionManagerProvider,
      Provider<BooleanPreference> settingsStoreProvider) {
    // The assertions guard against null providers only when the VM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert errorReporterProvider != null;
    this.errorReporterProvider = errorReporterProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SignInContract.SignInRepository get() {
    // The argument order matches SignInRepositoryImpl's constructor, with the session
    // StringPreference ahead of the BooleanPreference. If the module returns null, a
    // NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideRepository(
            errorReporterProvider.get(),
            usersServiceProvider.get(),
            sessionManagerProvider.get(),
            settingsStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<SignInContract.SignInRepository> create(
      SignInModule module,
      Provider<Logger> errorReporterProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<StringPreference> sessionManagerProvider,
      Provider<BooleanPreference> settingsStoreProvider) {
    return new SignInModule_ProvideRepositoryFactory(
        module, errorReporterProvider, usersServiceProvider, sessionManagerProvider, settingsStoreProvider);
  }
}
