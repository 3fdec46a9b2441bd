/*
 * Sets the picasso and analytics fields of a DealDetailsActivity from the Picasso provider held in
 * bus and the AnalyticsTracker provider held in app, after rejecting a null activity.
 */
package com.ixrivik.app.ui.activities;

import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DealDetailsActivityMembersInjector
    implements MembersInjector<DealDetailsActivity> {
  private final Provider<Picasso> bus;

  private final Provider<AnalyticsTracker> app;

  public DealDetailsActivityMembersInjector(Provider<Picasso> bus, Provider<AnalyticsTracker> app) {
    assert bus != null;
    this.bus = bus;
    assert app != null;
    this.app = app;
  }

  public static MembersInjector<DealDetailsActivity> create(
      Provider<Picasso> bus, Provider<AnalyticsTracker> app) {
    return new DealDetailsActivityMembersInjector(bus, app);
  }

  @Override
  public void injectMembers(DealDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // picasso is assigned before analytics, so a failure in app.get() still leaves picasso set.
    instance.picasso = bus.get();
    instance.analytics = app.get();
  }
}
