/*
 * Fills five fields of a HomeActivity: a SessionStore, the radiusMin and radiusMax
 * IntegerPreference objects, a BooleanPreference and an AnalyticsTracker. Providers are taken in
 * the constructor. injectMembers asks each one for its value exactly once per call, in declaration
 * order.
 */
package com.ixrivik.app.ui.activities;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.data.SessionStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SessionStore> searchFilterStore;

  private final Provider<IntegerPreference> radiusMinPreference;

  private final Provider<IntegerPreference> radiusMaxPreference;

  private final Provider<BooleanPreference> showOnStartupPreference;

  private final Provider<AnalyticsTracker> app;

  /**
   * radiusMinPreference and radiusMaxPreference are both Provider<IntegerPreference>, so passing
   * them in reverse order compiles and injects each value into the other's field; only position
   * distinguishes them.
   */
  public HomeActivityMembersInjector(
      Provider<SessionStore> searchFilterStore,
      Provider<IntegerPreference> radiusMinPreference,
      Provider<IntegerPreference> radiusMaxPreference,
      Provider<BooleanPreference> showOnStartupPreference,
      Provider<AnalyticsTracker> app) {
    assert searchFilterStore != null;
    this.searchFilterStore = searchFilterStore;
    assert radiusMinPreference != null;
    this.radiusMinPreference = radiusMinPreference;
    assert radiusMaxPreference != null;
    this.radiusMaxPreference = radiusMaxPreference;
    assert showOnStartupPreference != null;
    this.showOnStartupPreference = showOnStartupPreference;
    assert app != null;
    this.app = app;
  }

  /**
   * Same positional contract as the constructor; create simply forwards its arguments.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<SessionStore> searchFilterStore,
      Provider<IntegerPreference> radiusMinPreference,
      Provider<IntegerPreference> radiusMaxPreference,
      Provider<BooleanPreference> showOnStartupPreference,
      Provider<AnalyticsTracker> app) {
    return new HomeActivityMembersInjector(
        searchFilterStore, radiusMinPreference, radiusMaxPreference, showOnStartupPreference, app);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field name here matches its provider's name, except app, which goes to analytics.
    instance.searchFilterStore = searchFilterStore.get();
    instance.radiusMinPreference = radiusMinPreference.get();
    instance.radiusMaxPreference = radiusMaxPreference.get();
    instance.showOnStartupPreference = showOnStartupPreference.get();
    instance.analytics = app.get();
  }
}
