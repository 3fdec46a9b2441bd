/*
 * Fills PasswordChangePresenter's usersService and session fields from two Providers, calling
 * get() on each once per injectMembers call. create and the constructor take the providers in the
 * same order.
 */
package com.ixrivik.app.mvp.presenters;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;

public final class PasswordChangePresenterInjector implements MembersInjector<PasswordChangePresenter> {
  private final Provider<UsersService> usersServiceProvider;
  private final Provider<StringPreference> sessionProvider;

  public PasswordChangePresenterInjector(
      Provider<UsersService> usersServiceProvider,
      Provider<StringPreference> sessionProvider) {

    // These checks run only with assertions enabled, so a null provider may otherwise fail later,
    // at injection.
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(PasswordChangePresenter instance) {
    // A null presenter is rejected before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.usersService = usersServiceProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<PasswordChangePresenter> create(
      Provider<UsersService> usersServiceProvider,
      Provider<StringPreference> sessionProvider) {
    return new PasswordChangePresenterInjector(usersServiceProvider, sessionProvider);
  }
}
