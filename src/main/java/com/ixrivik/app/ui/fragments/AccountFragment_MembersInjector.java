package com.ixrivik.app.ui.fragments;

import com.ixrivik.app.preferences.StringPreference;

/**
 * Sets AccountFragment's userName, userEmail and userBirthday from the three providers passed at
 * construction.
 */
public final class AccountFragment_MembersInjector implements b.a_2<AccountFragment> {
  private final e.a.a_2<StringPreference> userNameProvider;
  private final e.a.a_2<StringPreference> userEmailProvider;
  private final e.a.a_2<StringPreference> userBirthdayProvider;

  public AccountFragment_MembersInjector(e.a.a_2<StringPreference> userNameProvider, e.a.a_2<StringPreference> userEmailProvider, e.a.a_2<StringPreference> userBirthdayProvider) {  
    // A null provider is caught here only when assertions are enabled. Otherwise it surfaces later
    // in a().
    assert userNameProvider != null;
    this.userNameProvider = userNameProvider;
    assert userEmailProvider != null;
    this.userEmailProvider = userEmailProvider;
    assert userBirthdayProvider != null;
    this.userBirthdayProvider = userBirthdayProvider;
  }

  public static b.a_2<AccountFragment> create(e.a.a_2<StringPreference> userNameProvider, e.a.a_2<StringPreference> userEmailProvider, e.a.a_2<StringPreference> userBirthdayProvider) {  
      return new AccountFragment_MembersInjector(userNameProvider, userEmailProvider, userBirthdayProvider);
  }

  @Override
  public void a(AccountFragment instance) {
    // An explicit check gives a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userName = userNameProvider.b();
    instance.userEmail = userEmailProvider.b();
    instance.userBirthday = userBirthdayProvider.b();
  }
}
