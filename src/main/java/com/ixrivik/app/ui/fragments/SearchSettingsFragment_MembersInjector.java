/*
 * Injects ten dependencies into a SearchSettingsFragment: four IntegerPreference bounds for price
 * and time, four StringPreference filters including sort, a SessionStore and an AnalyticsTracker.
 * The constructor or create() captures the providers. Each injectMembers() call takes one value
 * per provider and stores it straight into the fragment, so a second call replaces every field
 * with whatever the providers return at that time.
 */
package com.ixrivik.app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

public final class SearchSettingsFragment_MembersInjector implements MembersInjector<SearchSettingsFragment> {
  /**
   * These four providers share the IntegerPreference type, so only their constructor position
   * decides which min or max field each one fills.
   */
  private final Provider<IntegerPreference> minPriceSettingProvider;
  private final Provider<IntegerPreference> maxPriceSettingProvider;
  private final Provider<IntegerPreference> minTimeSettingProvider;
  private final Provider<IntegerPreference> maxTimeSettingProvider;
  /**
   * The four StringPreference providers are matched to fields by position in the same way.
   */
  private final Provider<StringPreference> playersFilterProvider;
  private final Provider<StringPreference> holesFilterProvider;
  private final Provider<StringPreference> movingFilterProvider;
  private final Provider<StringPreference> sortFilterProvider;
  /**
   * The SessionStore from this provider lands in the fragment's filterStore field.
   */
  private final Provider<SessionStore> filterStoreProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SearchSettingsFragment_MembersInjector(Provider<IntegerPreference> minPriceSettingProvider, Provider<IntegerPreference> maxPriceSettingProvider, Provider<IntegerPreference> minTimeSettingProvider, Provider<IntegerPreference> maxTimeSettingProvider, Provider<StringPreference> playersFilterProvider, Provider<StringPreference> holesFilterProvider, Provider<StringPreference> movingFilterProvider, Provider<StringPreference> sortFilterProvider, Provider<SessionStore> filterStoreProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in injectMembers().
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

  /**
   * Forwards all ten providers unchanged; the returned object is typed only as MembersInjector.
   */
  public static MembersInjector<SearchSettingsFragment> create(Provider<IntegerPreference> minPriceSettingProvider, Provider<IntegerPreference> maxPriceSettingProvider, Provider<IntegerPreference> minTimeSettingProvider, Provider<IntegerPreference> maxTimeSettingProvider, Provider<StringPreference> playersFilterProvider, Provider<StringPreference> holesFilterProvider, Provider<StringPreference> movingFilterProvider, Provider<StringPreference> sortFilterProvider, Provider<SessionStore> filterStoreProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {  
      return new SearchSettingsFragment_MembersInjector(minPriceSettingProvider, maxPriceSettingProvider, minTimeSettingProvider, maxTimeSettingProvider, playersFilterProvider, holesFilterProvider, movingFilterProvider, sortFilterProvider, filterStoreProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SearchSettingsFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws midway, the fields above it are already replaced while those after it
    // keep their old values.
    instance.minPriceSetting = minPriceSettingProvider.get();
    instance.maxPriceSetting = maxPriceSettingProvider.get();
    instance.minTimeSetting = minTimeSettingProvider.get();
    instance.maxTimeSetting = maxTimeSettingProvider.get();
    instance.playersFilter = playersFilterProvider.get();
    instance.holesFilter = holesFilterProvider.get();
    instance.movingFilter = movingFilterProvider.get();
    instance.sortFilter = sortFilterProvider.get();
    // The SessionStore and the AnalyticsTracker are set last, after all eight preferences.
    instance.filterStore = filterStoreProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
