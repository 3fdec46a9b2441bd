/*
 * Assigns nine dependencies to a CoursesActivity: string and boolean preferences, a UsersService,
 * a SessionStore, a Picasso and an AnalyticsTracker. The constructor and create() take providers
 * in one order while the fields are declared in another. injectMembers reads each provider once
 * and writes the value to a field whose name can differ from the provider's, such as courseApi
 * into userSession.
 */
package com.ixrivik.app.ui.activities;

import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.services.UsersService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoursesActivityMembersInjector implements MembersInjector<CoursesActivity> {
  private final Provider<StringPreference> sortPreferences;

  private final Provider<BooleanPreference> teeTimesPreference;

  private final Provider<BooleanPreference> dailyDealsPreference;

  private final Provider<StringPreference> courseApi;

  private final Provider<StringPreference> teeTimeApi;

  private final Provider<UsersService> usersService;

  private final Provider<SessionStore> courseStore;

  private final Provider<Picasso> bus;

  private final Provider<AnalyticsTracker> app;

  /**
   * Three parameters share Provider<StringPreference> (courseApi, teeTimeApi, sortPreferences) and
   * two share Provider<BooleanPreference>, so swapping them still compiles; for example, passing
   * the sort provider first would put its value into instance.userSession.
   */
  public CoursesActivityMembersInjector(
      Provider<StringPreference> courseApi,
      Provider<StringPreference> teeTimeApi,
      Provider<UsersService> usersService,
      Provider<SessionStore> courseStore,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<StringPreference> sortPreferences,
      Provider<BooleanPreference> teeTimesPreference,
      Provider<BooleanPreference> dailyDealsPreference) {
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
    assert teeTimesPreference != null;
    this.teeTimesPreference = teeTimesPreference;
    assert dailyDealsPreference != null;
    this.dailyDealsPreference = dailyDealsPreference;
  }

  /**
   * Forwards its arguments unchanged, in the same positional order the constructor expects.
   */
  public static MembersInjector<CoursesActivity> create(
      Provider<StringPreference> courseApi,
      Provider<StringPreference> teeTimeApi,
      Provider<UsersService> usersService,
      Provider<SessionStore> courseStore,
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<StringPreference> sortPreferences,
      Provider<BooleanPreference> teeTimesPreference,
      Provider<BooleanPreference> dailyDealsPreference) {
    return new CoursesActivityMembersInjector(
        courseApi,
        teeTimeApi,
        usersService,
        courseStore,
        bus,
        app,
        sortPreferences,
        teeTimesPreference,
        dailyDealsPreference);
  }

  @Override
  public void injectMembers(CoursesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first four assignments route courseApi to userSession, teeTimeApi to pushTokenStore,
    // usersService to usersService and courseStore to searchDatePrefs; renaming either side must
    // keep this mapping.
    instance.userSession = courseApi.get();
    instance.pushTokenStore = teeTimeApi.get();
    instance.usersService = usersService.get();
    instance.searchDatePrefs = courseStore.get();
    instance.picasso = bus.get();
    instance.analytics = app.get();
    // These last three providers were the last three constructor arguments, even though their
    // fields are declared first.
    instance.sortPreferences = sortPreferences.get();
    instance.teeTimesPreference = teeTimesPreference.get();
    instance.dailyDealsPreference = dailyDealsPreference.get();
  }
}
