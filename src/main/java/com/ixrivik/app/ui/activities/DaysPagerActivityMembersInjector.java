/*
 * Injects six dependencies into a DaysPagerActivity with the same provider-to-field routing as the
 * courses and tee-times injectors. The two StringPreference providers feed userSession and
 * pushTokenStore, and the SessionStore feeds searchDatePrefs. The rest fill usersService, picasso
 * and analytics.
 */
package com.ixrivik.app.ui.activities;

import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.services.UsersService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaysPagerActivityMembersInjector implements MembersInjector<DaysPagerActivity> {
  private final Provider<StringPreference> courseApi;

  private final Provider<StringPreference> teeTimeApi;

  private final Provider<UsersService> usersService;

  private final Provider<SessionStore> courseStore;

  private final Provider<Picasso> bus;

  private final Provider<AnalyticsTracker> app;

  /**
   * courseApi and teeTimeApi share a type, so only their position tells them apart; swapping them
   * at the call site would silently exchange userSession and pushTokenStore.
   */
  public DaysPagerActivityMembersInjector(
      Provider<StringPreference> courseApi,
      Provider<StringPreference> teeTimeApi,
      Provider<UsersService> usersService,
      Provider<SessionStore> courseStore,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app) {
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
  }

  public static MembersInjector<DaysPagerActivity> create(
      Provider<StringPreference> courseApi,
      Provider<StringPreference> teeTimeApi,
      Provider<UsersService> usersService,
      Provider<SessionStore> courseStore,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app) {
    // Argument order here must mirror the constructor's; create adds no checks of its own.
    return new DaysPagerActivityMembersInjector(
        courseApi, teeTimeApi, usersService, courseStore, bus, app);
  }

  @Override
  public void injectMembers(DaysPagerActivity instance) {
    // The null check comes before every get(), so a null activity leaves all six providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = courseApi.get();
    instance.pushTokenStore = teeTimeApi.get();
    instance.usersService = usersService.get();
    instance.searchDatePrefs = courseStore.get();
    instance.picasso = bus.get();
    instance.analytics = app.get();
  }
}
