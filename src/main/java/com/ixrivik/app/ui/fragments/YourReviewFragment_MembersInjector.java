/*
 * Sets the AnalyticsTracker field of a YourReviewFragment from a provider captured at
 * construction. Each injectMembers() call asks the provider again.
 */
package com.ixrivik.app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.AnalyticsTracker;

public final class YourReviewFragment_MembersInjector implements MembersInjector<YourReviewFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public YourReviewFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {  
    // Enforced only when assertions are enabled; otherwise a null provider fails in
    // injectMembers().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<YourReviewFragment> create(Provider<AnalyticsTracker> analyticsProvider) {  
      return new YourReviewFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(YourReviewFragment instance) {
    // Null fragments are rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }
}
