package com.ixrivik.app.ui.fragments;

import com.squareup.b.t;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;

/**
 * Sets CoursesFragment's bus, the deals and membership filters, the deals and premium flags, and
 * dataSource from the six providers.
 */
public final class CoursesFragment_MembersInjector implements b.a_2<CoursesFragment> {
  private final e.a.a_2<t> busProvider;
  private final e.a.a_2<IntegerPreference> dealsFilterProvider;
  private final e.a.a_2<IntegerPreference> membershipFilterProvider;
  private final e.a.a_2<BooleanPreference> dealsEnabledProvider;
  private final e.a.a_2<BooleanPreference> premiumEnabledProvider;
  private final e.a.a_2<SessionStore> dataSourceProvider;

  public CoursesFragment_MembersInjector(e.a.a_2<t> busProvider, e.a.a_2<IntegerPreference> dealsFilterProvider, e.a.a_2<IntegerPreference> membershipFilterProvider, e.a.a_2<BooleanPreference> dealsEnabledProvider, e.a.a_2<BooleanPreference> premiumEnabledProvider, e.a.a_2<SessionStore> dataSourceProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in a().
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

  public static b.a_2<CoursesFragment> create(e.a.a_2<t> busProvider, e.a.a_2<IntegerPreference> dealsFilterProvider, e.a.a_2<IntegerPreference> membershipFilterProvider, e.a.a_2<BooleanPreference> dealsEnabledProvider, e.a.a_2<BooleanPreference> premiumEnabledProvider, e.a.a_2<SessionStore> dataSourceProvider) {  
      return new CoursesFragment_MembersInjector(busProvider, dealsFilterProvider, membershipFilterProvider, dealsEnabledProvider, premiumEnabledProvider, dataSourceProvider);
  }

  @Override
  public void a(CoursesFragment instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is assigned in constructor-parameter order from its own provider. Calling a()
    // again on the same instance replaces all six values.
    instance.bus = busProvider.b();
    instance.dealsFilter = dealsFilterProvider.b();
    instance.membershipFilter = membershipFilterProvider.b();
    instance.dealsEnabled = dealsEnabledProvider.b();
    instance.premiumEnabled = premiumEnabledProvider.b();
    instance.dataSource = dataSourceProvider.b();
  }
}
