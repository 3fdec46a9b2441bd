/*
 * Fills the analytics field of an AccountDetailsActivity from the provider given at construction.
 * The static create factory only calls that constructor. Each injectMembers call asks the provider
 * for a value and assigns it to the target.
 */
package com.ixrivik.app.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.AnalyticsTracker;

public final class AccountDetailsActivityMembersInjector
        implements MembersInjector<AccountDetailsActivity> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public AccountDetailsActivityMembersInjector(
      Provider<AnalyticsTracker> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AccountDetailsActivity> create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new AccountDetailsActivityMembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AccountDetailsActivity instance) {
    // A null target is rejected before the provider is consulted, so get is not called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}
