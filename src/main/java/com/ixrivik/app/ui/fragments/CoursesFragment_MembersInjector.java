/*
 * Injects six dependencies into a CoursesFragment: a Picasso instance, two IntegerPreference
 * filters, two BooleanPreference flags and a SessionStore. The constructor or create() captures
 * the providers once. Each injectMembers() call then pulls one value from each provider and writes
 * it straight into the fragment's fields, so those fields must not be private. The order of the
 * constructor arguments alone decides which field each value lands in.
 */
package com.ixrivik.app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;

public final class CoursesFragment_MembersInjector implements MembersInjector<CoursesFragment> {
  /**
   * Supplies the Picasso instance stored in the fragment's bus field.
   */
  private final Provider<Picasso> busProvider;
  private final Provider<IntegerPreference> dealsFilterProvider;
  private final Provider<IntegerPreference> membershipFilterProvider;
  private final Provider<BooleanPreference> dealsEnabledProvider;
  private final Provider<BooleanPreference> premiumEnabledProvider;
  private final Provider<SessionStore> dataSourceProvider;

  public CoursesFragment_MembersInjector(Provider<Picasso> busProvider, Provider<IntegerPreference> dealsFilterProvider, Provider<IntegerPreference> membershipFilterProvider, Provider<BooleanPreference> dealsEnabledProvider, Provider<BooleanPreference> premiumEnabledProvider, Provider<SessionStore> dataSourceProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in injectMembers().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert dealsFilterProvider != null;
    this.dealsFilterProvider = dealsFilterProvider;
    assert membershipFilterProvider != null;
    this.membershipFilterProvider = membershipFilterProvider;
    assert dealsEnabledProvider != null;
    this.dealsEnabledProvider = dealsEnabledProvider;
    assert premiumEnabledProvider != null;
    this.premiumEnabledProvider = premiumEnabledProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Forwards all six providers unchanged to the constructor. Swapping two providers of the same
   * type, such as the two IntegerPreference ones, still compiles but puts each value into the
   * other's field.
   */
  public static MembersInjector<CoursesFragment> create(Provider<Picasso> busProvider, Provider<IntegerPreference> dealsFilterProvider, Provider<IntegerPreference> membershipFilterProvider, Provider<BooleanPreference> dealsEnabledProvider, Provider<BooleanPreference> premiumEnabledProvider, Provider<SessionStore> dataSourceProvider) {  
      return new CoursesFragment_MembersInjector(busProvider, dealsFilterProvider, membershipFilterProvider, dealsEnabledProvider, premiumEnabledProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(CoursesFragment instance) {
    // Rejected before any provider is called, so a null fragment triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is assigned in constructor-parameter order from its own provider. Calling injectMembers()
    // again on the same instance replaces all six values.
    instance.bus = busProvider.get();
    instance.dealsFilter = dealsFilterProvider.get();
    instance.membershipFilter = membershipFilterProvider.get();
    instance.dealsEnabled = dealsEnabledProvider.get();
    instance.premiumEnabled = premiumEnabledProvider.get();
    instance.dataSource = dataSourceProvider.get();
  }
}
