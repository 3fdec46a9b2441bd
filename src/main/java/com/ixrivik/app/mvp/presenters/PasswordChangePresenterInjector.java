package com.ixrivik.app.mvp.presenters;

import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;

/**
 * Fills usersService and session on a presenter that is already built. Each injection calls both
 * providers again instead of keeping an earlier value.
 */
public final class PasswordChangePresenterInjector implements b.a_2<PasswordChangePresenter> {
  private final e.a.a_2<UsersService> usersServiceProvider;
  private final e.a.a_2<StringPreference> sessionProvider;

  public PasswordChangePresenterInjector(
      e.a.a_2<UsersService> usersServiceProvider,
      e.a.a_2<StringPreference> sessionProvider) {

    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // with a NullPointerException at injection time.
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(PasswordChangePresenter instance) {
    // A null instance is rejected before any field is written, with a message that names the
    // cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.usersService = usersServiceProvider.b();
    instance.session = sessionProvider.b();
  }

  public static b.a_2<PasswordChangePresenter> create(
      e.a.a_2<UsersService> usersServiceProvider,
      e.a.a_2<StringPreference> sessionProvider) {
    return new PasswordChangePresenterInjector(usersServiceProvider, sessionProvider);
  }
}
