/*
 * Factory that defers building the interactor until get() is called, pulling each dependency from
 * its provider at that moment and handing them to the module. Construction only stores the module
 * and four providers, and the static create method wraps the constructor. Each get() asks the
 * module again, so whether instances are shared depends on the providers and on whoever calls
 * get().
 */
package com.ixrivik.app.features.auth.signup.complete;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpCompleteModule_ProvideInteractorFactory implements Factory<SignUpCompleteContract.Interactor> {
  private final SignUpCompleteModule module;

  /**
   * Despite its name, this supplies the Logger passed as the module's first argument.
   */
  private final Provider<Logger> repositoryProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<BooleanPreference> sessionStoreProvider;

  private final Provider<StringPreference> tokenStoreProvider;

  public SignUpCompleteModule_ProvideInteractorFactory(
      SignUpCompleteModule module,
      Provider<Logger> repositoryProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<BooleanPreference> sessionStoreProvider,
      Provider<StringPreference> tokenStoreProvider) {  
    // These asserts run only when the JVM enables assertions; otherwise a null provider shows up
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public SignUpCompleteContract.Interactor get() {
    // A null result from the module is turned into a NullPointerException with this message
    // instead of being handed on.
    return Preconditions.checkNotNull(
    module.provideInteractor(repositoryProvider.get(), usersServiceProvider.get(), sessionStoreProvider.get(), tokenStoreProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<SignUpCompleteContract.Interactor> create(
      SignUpCompleteModule module,
      Provider<Logger> repositoryProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<BooleanPreference> sessionStoreProvider,
      Provider<StringPreference> tokenStoreProvider) {  
    return new SignUpCompleteModule_ProvideInteractorFactory(module, repositoryProvider, usersServiceProvider, sessionStoreProvider, tokenStoreProvider);
  }
}
