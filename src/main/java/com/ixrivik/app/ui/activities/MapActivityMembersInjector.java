/*
 * Sets the analytics field of a MapActivity from the AnalyticsTracker provider kept in app,
 * rejecting a null activity first.
 */
package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapActivityMembersInjector implements MembersInjector<MapActivity> {
  private final Provider<AnalyticsTracker> app;

  public MapActivityMembersInjector(Provider<AnalyticsTracker> app) {
    // The assert only runs when assertions are enabled; otherwise a null provider would surface as
    // a NullPointerException at app.get().
    assert app != null;
    this.app = app;
  }

  public static MembersInjector<MapActivity> create(Provider<AnalyticsTracker> app) {
    return new MapActivityMembersInjector(app);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = app.get();
  }
}
