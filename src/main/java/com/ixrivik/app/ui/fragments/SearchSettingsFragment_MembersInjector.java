package com.ixrivik.app.ui.fragments;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

/**
 * Sets SearchSettingsFragment's price and time min/max, its players, holes, moving and sort
 * filters, filterStore and analyticsTracker from ten providers.
 */
public final class SearchSettingsFragment_MembersInjector implements b.a_2<SearchSettingsFragment> {
  private final e.a.a_2<IntegerPreference> minPriceSettingProvider;
  private final e.a.a_2<IntegerPreference> maxPriceSettingProvider;
  private final e.a.a_2<IntegerPreference> minTimeSettingProvider;
  private final e.a.a_2<IntegerPreference> maxTimeSettingProvider;
  private final e.a.a_2<StringPreference> playersFilterProvider;
  private final e.a.a_2<StringPreference> holesFilterProvider;
  private final e.a.a_2<StringPreference> movingFilterProvider;
  private final e.a.a_2<StringPreference> sortFilterProvider;
  private final e.a.a_2<SessionStore> filterStoreProvider;
  private final e.a.a_2<AnalyticsTracker> analyticsTrackerProvider;

  public SearchSettingsFragment_MembersInjector(e.a.a_2<IntegerPreference> minPriceSettingProvider, e.a.a_2<IntegerPreference> maxPriceSettingProvider, e.a.a_2<IntegerPreference> minTimeSettingProvider, e.a.a_2<IntegerPreference> maxTimeSettingProvider, e.a.a_2<StringPreference> playersFilterProvider, e.a.a_2<StringPreference> holesFilterProvider, e.a.a_2<StringPreference> movingFilterProvider, e.a.a_2<StringPreference> sortFilterProvider, e.a.a_2<SessionStore> filterStoreProvider, e.a.a_2<AnalyticsTracker> analyticsTrackerProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in a().
    assert minPriceSettingProvider != null;
    this.minPriceSettingProvider = minPriceSettingProvider;
    assert maxPriceSettingProvider != null;
    this.maxPriceSettingProvider = maxPriceSettingProvider;
    assert minTimeSettingProvider != null;
    this.minTimeSettingProvider = minTimeSettingProvider;
    assert maxTimeSettingProvider != null;
    this.maxTimeSettingProvider = maxTimeSettingProvider;
    assert playersFilterProvider != null;
    this.playersFilterProvider = playersFilterProvider;
    assert holesFilterProvider != null;
    this.holesFilterProvider = holesFilterProvider;
    assert movingFilterProvider != null;
    this.movingFilterProvider = movingFilterProvider;
    assert sortFilterProvider != null;
    this.sortFilterProvider = sortFilterProvider;
    assert filterStoreProvider != null;
    this.filterStoreProvider = filterStoreProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static b.a_2<SearchSettingsFragment> create(e.a.a_2<IntegerPreference> minPriceSettingProvider, e.a.a_2<IntegerPreference> maxPriceSettingProvider, e.a.a_2<IntegerPreference> minTimeSettingProvider, e.a.a_2<IntegerPreference> maxTimeSettingProvider, e.a.a_2<StringPreference> playersFilterProvider, e.a.a_2<StringPreference> holesFilterProvider, e.a.a_2<StringPreference> movingFilterProvider, e.a.a_2<StringPreference> sortFilterProvider, e.a.a_2<SessionStore> filterStoreProvider, e.a.a_2<AnalyticsTracker> analyticsTrackerProvider) {  
      return new SearchSettingsFragment_MembersInjector(minPriceSettingProvider, maxPriceSettingProvider, minTimeSettingProvider, maxTimeSettingProvider, playersFilterProvider, holesFilterProvider, movingFilterProvider, sortFilterProvider, filterStoreProvider, analyticsTrackerProvider);
  }

  @Override
  public void a(SearchSettingsFragment instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor-parameter order. The parameter order must match the field
    // each provider feeds, because several parameters share a type and a swap would still
    // type-check.
    instance.minPriceSetting = minPriceSettingProvider.b();
    instance.maxPriceSetting = maxPriceSettingProvider.b();
    instance.minTimeSetting = minTimeSettingProvider.b();
    instance.maxTimeSetting = maxTimeSettingProvider.b();
    instance.playersFilter = playersFilterProvider.b();
    instance.holesFilter = holesFilterProvider.b();
    instance.movingFilter = movingFilterProvider.b();
    instance.sortFilter = sortFilterProvider.b();
    // filterStore is a SessionStore, the same type CoursesFragment receives as dataSource.
    instance.filterStore = filterStoreProvider.b();
    instance.analyticsTracker = analyticsTrackerProvider.b();
  }
}
