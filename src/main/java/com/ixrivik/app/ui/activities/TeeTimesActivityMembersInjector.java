/*
 * Populates seven fields of a TeeTimesActivity from providers captured at construction. The first
 * six follow the same routing as DaysPagerActivityMembersInjector. A seventh StringPreference
 * provider fills sortPreferences, so three of the seven arguments share one type.
 */
package com.ixrivik.app.ui.activities;

import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.services.UsersService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeeTimesActivityMembersInjector implements MembersInjector<TeeTimesActivity> {
  private final Provider<StringPreference> courseApi;

  private final Provider<StringPreference> teeTimeApi;

  private final Provider<UsersService> usersService;

  private final Provider<SessionStore> courseStore;

  private final Provider<Picasso> bus;

  private final Provider<AnalyticsTracker> app;

  private final Provider<StringPreference> sortPreferences;

  /**
   * Position alone separates courseApi, teeTimeApi and sortPreferences, which are all
   * Provider<StringPreference>; passing sortPreferences first, for instance, would put its value
   * into instance.userSession.
   */
  public TeeTimesActivityMembersInjector(
      Provider<StringPreference> courseApi,
      Provider<StringPreference> teeTimeApi,
      Provider<UsersService> usersService,
      Provider<SessionStore> courseStore,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<StringPreference> sortPreferences) {
    assert courseApi != null;
    this.courseApi = courseApi;
    assert teeTimeApi != null;
    this.teeTimeApi = teeTimeApi;
    assert usersService != null;
    this.usersService = usersService;
    assert courseStore != null;
    this.courseStore = courseStore;
    assert bus != null;
    this.bus = bus;
    assert app != null;
    this.app = app;
    assert sortPreferences != null;
    this.sortPreferences = sortPreferences;
  }

  /**
   * create forwards all seven providers in constructor order and returns the injector as a
   * MembersInjector<TeeTimesActivity>.
   */
  public static MembersInjector<TeeTimesActivity> create(
      Provider<StringPreference> courseApi,
      Provider<StringPreference> teeTimeApi,
      Provider<UsersService> usersService,
      Provider<SessionStore> courseStore,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<StringPreference> sortPreferences) {
    return new TeeTimesActivityMembersInjector(
        courseApi, teeTimeApi, usersService, courseStore, bus, app, sortPreferences);
  }

  @Override
  public void injectMembers(TeeTimesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // courseApi goes to userSession, teeTimeApi to pushTokenStore and courseStore to
    // searchDatePrefs; each get() runs once per injectMembers call, in the order written.
    instance.userSession = courseApi.get();
    instance.pushTokenStore = teeTimeApi.get();
    instance.usersService = usersService.get();
    instance.searchDatePrefs = courseStore.get();
    instance.picasso = bus.get();
    instance.analytics = app.get();
    // sortPreferences is read last, so it stays unassigned if any earlier get() throws.
    instance.sortPreferences = sortPreferences.get();
  }
}
