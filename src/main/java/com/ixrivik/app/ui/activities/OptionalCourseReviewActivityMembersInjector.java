/*
 * Injects an IntegerPreference into ratingsSource and an AnalyticsTracker into analytics on an
 * OptionalCourseReviewActivity, each drawn from a provider stored when the injector is built.
 */
package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.preferences.IntegerPreference;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OptionalCourseReviewActivityMembersInjector
    implements MembersInjector<OptionalCourseReviewActivity> {
  private final Provider<IntegerPreference> ratingsSource;

  private final Provider<AnalyticsTracker> app;

  /**
   * The two parameters have different types, so the compiler rejects a swap; each is checked for
   * null only when assertions are enabled.
   */
  public OptionalCourseReviewActivityMembersInjector(
      Provider<IntegerPreference> ratingsSource, Provider<AnalyticsTracker> app) {
    assert ratingsSource != null;
    this.ratingsSource = ratingsSource;
    assert app != null;
    this.app = app;
  }

  public static MembersInjector<OptionalCourseReviewActivity> create(
      Provider<IntegerPreference> ratingsSource, Provider<AnalyticsTracker> app) {
    return new OptionalCourseReviewActivityMembersInjector(ratingsSource, app);
  }

  @Override
  public void injectMembers(OptionalCourseReviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ratingsSource is set first; if its get() throws, analytics is not assigned.
    instance.ratingsSource = ratingsSource.get();
    instance.analytics = app.get();
  }
}
