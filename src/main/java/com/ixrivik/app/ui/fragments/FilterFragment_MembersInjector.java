package com.ixrivik.app.ui.fragments;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

/**
 * Sets FilterFragment's price, radius and time min/max preferences and its players, holes and
 * moving filters from nine providers.
 */
public final class FilterFragment_MembersInjector implements b.a_2<FilterFragment> {
  private final e.a.a_2<IntegerPreference> priceMinProvider;
  private final e.a.a_2<IntegerPreference> priceMaxProvider;
  private final e.a.a_2<IntegerPreference> radiusMinProvider;
  private final e.a.a_2<IntegerPreference> radiusMaxProvider;
  private final e.a.a_2<IntegerPreference> timeMinProvider;
  private final e.a.a_2<IntegerPreference> timeMaxProvider;
  private final e.a.a_2<StringPreference> playersFilterProvider;
  private final e.a.a_2<StringPreference> holesFilterProvider;
  private final e.a.a_2<StringPreference> movingFilterProvider;

  public FilterFragment_MembersInjector(e.a.a_2<IntegerPreference> priceMinProvider, e.a.a_2<IntegerPreference> priceMaxProvider, e.a.a_2<IntegerPreference> radiusMinProvider, e.a.a_2<IntegerPreference> radiusMaxProvider, e.a.a_2<IntegerPreference> timeMinProvider, e.a.a_2<IntegerPreference> timeMaxProvider, e.a.a_2<StringPreference> playersFilterProvider, e.a.a_2<StringPreference> holesFilterProvider, e.a.a_2<StringPreference> movingFilterProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in a().
    assert priceMinProvider != null;
    this.priceMinProvider = priceMinProvider;
    assert priceMaxProvider != null;
    this.priceMaxProvider = priceMaxProvider;
    assert radiusMinProvider != null;
    this.radiusMinProvider = radiusMinProvider;
    assert radiusMaxProvider != null;
    this.radiusMaxProvider = radiusMaxProvider;
    assert timeMinProvider != null;
    this.timeMinProvider = timeMinProvider;
    assert timeMaxProvider != null;
    this.timeMaxProvider = timeMaxProvider;
    assert playersFilterProvider != null;
    this.playersFilterProvider = playersFilterProvider;
    assert holesFilterProvider != null;
    this.holesFilterProvider = holesFilterProvider;
    assert movingFilterProvider != null;
    this.movingFilterProvider = movingFilterProvider;
  }

  public static b.a_2<FilterFragment> create(e.a.a_2<IntegerPreference> priceMinProvider, e.a.a_2<IntegerPreference> priceMaxProvider, e.a.a_2<IntegerPreference> radiusMinProvider, e.a.a_2<IntegerPreference> radiusMaxProvider, e.a.a_2<IntegerPreference> timeMinProvider, e.a.a_2<IntegerPreference> timeMaxProvider, e.a.a_2<StringPreference> playersFilterProvider, e.a.a_2<StringPreference> holesFilterProvider, e.a.a_2<StringPreference> movingFilterProvider) {  
      return new FilterFragment_MembersInjector(priceMinProvider, priceMaxProvider, radiusMinProvider, radiusMaxProvider, timeMinProvider, timeMaxProvider, playersFilterProvider, holesFilterProvider, movingFilterProvider);
  }

  @Override
  public void a(FilterFragment instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor-parameter order, each from the provider of the same name.
    // Price, radius and time are separate min/max pairs, so a min and its max come from different
    // providers.
    instance.priceMin = priceMinProvider.b();
    instance.priceMax = priceMaxProvider.b();
    instance.radiusMin = radiusMinProvider.b();
    instance.radiusMax = radiusMaxProvider.b();
    instance.timeMin = timeMinProvider.b();
    instance.timeMax = timeMaxProvider.b();
    instance.playersFilter = playersFilterProvider.b();
    instance.holesFilter = holesFilterProvider.b();
    instance.movingFilter = movingFilterProvider.b();
  }
}
