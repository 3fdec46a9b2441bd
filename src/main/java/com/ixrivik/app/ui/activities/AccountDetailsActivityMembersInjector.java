package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AnalyticsTracker;

/**
 * Sets the analytics field of an AccountDetailsActivity from the provider; a null instance raises
 * NullPointerException. The null assert only runs when assertions are enabled.
 */
public final class AccountDetailsActivityMembersInjector
        implements b.a_2<AccountDetailsActivity> {
  private final e.a.a_2<AnalyticsTracker> analyticsProvider;

  public AccountDetailsActivityMembersInjector(
      e.a.a_2<AnalyticsTracker> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static b.a_2<AccountDetailsActivity> create(
      e.a.a_2<AnalyticsTracker> analyticsProvider) {
    return new AccountDetailsActivityMembersInjector(analyticsProvider);
  }

  @Override
  public void a(AccountDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.b();
  }
}
