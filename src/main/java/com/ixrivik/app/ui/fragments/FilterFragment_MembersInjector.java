/*
 * Injects nine preference objects into a FilterFragment: six IntegerPreference min and max bounds
 * for price, radius and time, then three StringPreference filters. The constructor or create()
 * keeps the providers. Each injectMembers() call reads one value from every provider and assigns
 * it directly to the matching fragment field, in parameter order.
 */
package com.ixrivik.app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  /**
   * The six IntegerPreference providers share one type, so the compiler cannot catch two of them
   * passed in the wrong positions. Each position maps to exactly one fragment field.
   */
  private final Provider<IntegerPreference> priceMinProvider;
  private final Provider<IntegerPreference> priceMaxProvider;
  private final Provider<IntegerPreference> radiusMinProvider;
  private final Provider<IntegerPreference> radiusMaxProvider;
  private final Provider<IntegerPreference> timeMinProvider;
  private final Provider<IntegerPreference> timeMaxProvider;
  /**
   * The three StringPreference providers likewise share a type and depend on argument order.
   */
  private final Provider<StringPreference> playersFilterProvider;
  private final Provider<StringPreference> holesFilterProvider;
  private final Provider<StringPreference> movingFilterProvider;

  public FilterFragment_MembersInjector(Provider<IntegerPreference> priceMinProvider, Provider<IntegerPreference> priceMaxProvider, Provider<IntegerPreference> radiusMinProvider, Provider<IntegerPreference> radiusMaxProvider, Provider<IntegerPreference> timeMinProvider, Provider<IntegerPreference> timeMaxProvider, Provider<StringPreference> playersFilterProvider, Provider<StringPreference> holesFilterProvider, Provider<StringPreference> movingFilterProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in injectMembers().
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

  /**
   * Forwards all nine providers to the constructor in the same order and returns them behind the
   * MembersInjector interface.
   */
  public static MembersInjector<FilterFragment> create(Provider<IntegerPreference> priceMinProvider, Provider<IntegerPreference> priceMaxProvider, Provider<IntegerPreference> radiusMinProvider, Provider<IntegerPreference> radiusMaxProvider, Provider<IntegerPreference> timeMinProvider, Provider<IntegerPreference> timeMaxProvider, Provider<StringPreference> playersFilterProvider, Provider<StringPreference> holesFilterProvider, Provider<StringPreference> movingFilterProvider) {  
      return new FilterFragment_MembersInjector(priceMinProvider, priceMaxProvider, radiusMinProvider, radiusMaxProvider, timeMinProvider, timeMaxProvider, playersFilterProvider, holesFilterProvider, movingFilterProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Checked before any provider is called, so a null fragment causes no provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments are independent. If a provider throws, the fields earlier in this list are
    // already set and the later ones keep their previous values.
    instance.priceMin = priceMinProvider.get();
    instance.priceMax = priceMaxProvider.get();
    instance.radiusMin = radiusMinProvider.get();
    instance.radiusMax = radiusMaxProvider.get();
    instance.timeMin = timeMinProvider.get();
    instance.timeMax = timeMaxProvider.get();
    instance.playersFilter = playersFilterProvider.get();
    instance.holesFilter = holesFilterProvider.get();
    instance.movingFilter = movingFilterProvider.get();
  }
}
