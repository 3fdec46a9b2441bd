/*
 * Fills the analyticsTracker field of a CourseReviewActivity from a stored AnalyticsTracker
 * provider; create() and the constructor build the same injector.
 */
package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseReviewActivityMembersInjector
    implements MembersInjector<CourseReviewActivity> {
  private final Provider<AnalyticsTracker> app;

  public CourseReviewActivityMembersInjector(Provider<AnalyticsTracker> app) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and
    // injectMembers fails with a NullPointerException at app.get().
    assert app != null;
    this.app = app;
  }

  public static MembersInjector<CourseReviewActivity> create(Provider<AnalyticsTracker> app) {
    return new CourseReviewActivityMembersInjector(app);
  }

  @Override
  public void injectMembers(CourseReviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsTracker = app.get();
  }
}
