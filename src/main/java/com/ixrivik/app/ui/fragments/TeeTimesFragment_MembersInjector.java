package com.ixrivik.app.ui.fragments;

import com.squareup.b.t;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.preferences.StringPreference;

/**
 * Sets TeeTimesFragment's bookingPreferences, tokenStore, searchParams, bus, analytics and logger
 * from six providers.
 */
public final class TeeTimesFragment_MembersInjector implements b.a_2<TeeTimesFragment> {
  private final e.a.a_2<StringPreference> bookingPreferencesProvider;
  private final e.a.a_2<StringPreference> tokenStoreProvider;
  private final e.a.a_2<SessionStore> searchParamsProvider;
  private final e.a.a_2<t> busProvider;
  private final e.a.a_2<AnalyticsTracker> analyticsProvider;
  private final e.a.a_2<Logger> loggerProvider;

  public TeeTimesFragment_MembersInjector(e.a.a_2<StringPreference> bookingPreferencesProvider, e.a.a_2<StringPreference> tokenStoreProvider, e.a.a_2<SessionStore> searchParamsProvider, e.a.a_2<t> busProvider, e.a.a_2<AnalyticsTracker> analyticsProvider, e.a.a_2<Logger> loggerProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in a().
    assert bookingPreferencesProvider != null;
    this.bookingPreferencesProvider = bookingPreferencesProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert searchParamsProvider != null;
    this.searchParamsProvider = searchParamsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static b.a_2<TeeTimesFragment> create(e.a.a_2<StringPreference> bookingPreferencesProvider, e.a.a_2<StringPreference> tokenStoreProvider, e.a.a_2<SessionStore> searchParamsProvider, e.a.a_2<t> busProvider, e.a.a_2<AnalyticsTracker> analyticsProvider, e.a.a_2<Logger> loggerProvider) {  
      return new TeeTimesFragment_MembersInjector(bookingPreferencesProvider, tokenStoreProvider, searchParamsProvider, busProvider, analyticsProvider, loggerProvider);
  }

  @Override
  public void a(TeeTimesFragment instance) {
    // Rejects a null target with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bookingPreferences and tokenStore are both StringPreference. Swapping their constructor
    // arguments would still compile but assign the wrong values.
    instance.bookingPreferences = bookingPreferencesProvider.b();
    instance.tokenStore = tokenStoreProvider.b();
    instance.searchParams = searchParamsProvider.b();
    instance.bus = busProvider.b();
    instance.analytics = analyticsProvider.b();
    instance.logger = loggerProvider.b();
  }
}
