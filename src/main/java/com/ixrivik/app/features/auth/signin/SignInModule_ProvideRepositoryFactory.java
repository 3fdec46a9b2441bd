package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;

/**
 * Factory for the repository. Each get() resolves all four dependencies and calls the module
 * again, so no instance is cached here.
 */
public final class SignInModule_ProvideRepositoryFactory implements b.a.a_2 {
  private final SignInModule module;

  private final e.a.a_2<Logger> errorReporterProvider;

  private final e.a.a_2<UsersService> usersServiceProvider;

  private final e.a.a_2<StringPreference> sessionManagerProvider;

  private final e.a.a_2<BooleanPreference> settingsStoreProvider;

  /**
   * Delegates to get().
   */
  @Override
  public Object b() {
    return get();
  }

  public SignInModule_ProvideRepositoryFactory(
      SignInModule module,
      e.a.a_2<Logger> errorReporterProvider,
      e.a.a_2<UsersService> usersServiceProvider,
      e.a.a_2<StringPreference> sessionManagerProvider,
      e.a.a_2<BooleanPreference> settingsStoreProvider) {
    // These asserts run only when assertions are enabled.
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

  public SignInContract.SignInRepository get() {
    return b.a.b_2.a(
        module.provideRepository(
            errorReporterProvider.b(),
            usersServiceProvider.b(),
            sessionManagerProvider.b(),
            settingsStoreProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and providers in a new factory.
   */
  public static b.a.a_2<SignInContract.SignInRepository> create(
      SignInModule module,
      e.a.a_2<Logger> errorReporterProvider,
      e.a.a_2<UsersService> usersServiceProvider,
      e.a.a_2<StringPreference> sessionManagerProvider,
      e.a.a_2<BooleanPreference> settingsStoreProvider) {
    return new SignInModule_ProvideRepositoryFactory(
        module, errorReporterProvider, usersServiceProvider, sessionManagerProvider, settingsStoreProvider);
  }
}
