/*
 * Fills the three StringPreference fields of an AccountFragment from providers held since
 * construction. A caller builds the injector with create() or the constructor, then calls
 * injectMembers() once per fragment. Each call asks every provider again, so whether fragments
 * share one preference object or get fresh ones depends on the providers.
 */
package com.ixrivik.app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.preferences.StringPreference;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<StringPreference> userNameProvider;
  private final Provider<StringPreference> userEmailProvider;
  private final Provider<StringPreference> userBirthdayProvider;

  public AccountFragment_MembersInjector(Provider<StringPreference> userNameProvider, Provider<StringPreference> userEmailProvider, Provider<StringPreference> userBirthdayProvider) {  
    // A null provider is caught here only when assertions are enabled. Otherwise it surfaces later
    // in injectMembers().
    assert userNameProvider != null;
    this.userNameProvider = userNameProvider;
    assert userEmailProvider != null;
    this.userEmailProvider = userEmailProvider;
    assert userBirthdayProvider != null;
    this.userBirthdayProvider = userBirthdayProvider;
  }

  /**
   * Static factory that only forwards to the constructor, returning the object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AccountFragment> create(Provider<StringPreference> userNameProvider, Provider<StringPreference> userEmailProvider, Provider<StringPreference> userBirthdayProvider) {  
      return new AccountFragment_MembersInjector(userNameProvider, userEmailProvider, userBirthdayProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // A null fragment fails fast here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userName = userNameProvider.get();
    instance.userEmail = userEmailProvider.get();
    instance.userBirthday = userBirthdayProvider.get();
  }
}
