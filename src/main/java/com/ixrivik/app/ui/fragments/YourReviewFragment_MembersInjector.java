package com.ixrivik.app.ui.fragments;

import com.ixrivik.app.AnalyticsTracker;

/**
 * Sets YourReviewFragment's analytics field. YourReviewFragment.onCreate triggers this through the
 * app component.
 */
public final class YourReviewFragment_MembersInjector implements b.a_2<YourReviewFragment> {
  private final e.a.a_2<AnalyticsTracker> analyticsProvider;

  public YourReviewFragment_MembersInjector(e.a.a_2<AnalyticsTracker> analyticsProvider) {  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static b.a_2<YourReviewFragment> create(e.a.a_2<AnalyticsTracker> analyticsProvider) {  
      return new YourReviewFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void a(YourReviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before onCreateDialog, which calls analytics.trackScreen.
    instance.analytics = analyticsProvider.b();
  }
}
