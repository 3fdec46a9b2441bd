/*
 * Supplies five dependencies to a CourseReviewsActivity: a StringPreference, an IntegerPreference,
 * a Picasso, an AnalyticsTracker and a Logger. Each comes from a Provider captured at construction
 * and is asked of that provider once per injectMembers call, so injecting two activities calls
 * each provider twice.
 */
package com.ixrivik.app.ui.activities;

import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.logging.Logger;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseReviewsActivityMembersInjector
    implements MembersInjector<CourseReviewsActivity> {
  private final Provider<StringPreference> sessionStore;

  private final Provider<IntegerPreference> userSession;

  private final Provider<Picasso> bus;

  private final Provider<AnalyticsTracker> app;

  private final Provider<Logger> logger;

  /**
   * Parameters are positional, but sessionStore and userSession have different preference types,
   * so the compiler catches a swap between those two.
   */
  public CourseReviewsActivityMembersInjector(
      Provider<StringPreference> sessionStore,
      Provider<IntegerPreference> userSession,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<Logger> logger) {
    assert sessionStore != null;
    this.sessionStore = sessionStore;
    assert userSession != null;
    this.userSession = userSession;
    assert bus != null;
    this.bus = bus;
    assert app != null;
    this.app = app;
    assert logger != null;
    this.logger = logger;
  }

  public static MembersInjector<CourseReviewsActivity> create(
      Provider<StringPreference> sessionStore,
      Provider<IntegerPreference> userSession,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<Logger> logger) {
    return new CourseReviewsActivityMembersInjector(sessionStore, userSession, bus, app, logger);
  }

  @Override
  public void injectMembers(CourseReviewsActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionStore = sessionStore.get();
    instance.userSession = userSession.get();
    instance.picasso = bus.get();
    instance.analytics = app.get();
    instance.logger = logger.get();
  }
}
