/*
 * Assigns the analytics field of a WebViewActivity from the AnalyticsTracker provider held in app,
 * after rejecting a null activity.
 */
package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AnalyticsTracker> app;

  public WebViewActivityMembersInjector(Provider<AnalyticsTracker> app) {
    assert app != null;
    this.app = app;
  }

  public static MembersInjector<WebViewActivity> create(Provider<AnalyticsTracker> app) {
    return new WebViewActivityMembersInjector(app);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // app.get() is called on every injection, so each WebViewActivity receives whatever the
    // provider returns at that moment.
    instance.analytics = app.get();
  }
}
