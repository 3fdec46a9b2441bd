/*
 * Injects six dependencies into a TeeTimesFragment: two StringPreference values, a SessionStore, a
 * Picasso instance, an AnalyticsTracker and a Logger. The providers are captured at construction.
 * Each injectMembers() call pulls one value from each provider and writes it directly into the
 * fragment's fields in parameter order.
 */
package com.ixrivik.app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.preferences.StringPreference;

public final class TeeTimesFragment_MembersInjector implements MembersInjector<TeeTimesFragment> {
  /**
   * The first two providers share the StringPreference type, so only their position tells
   * bookingPreferences from tokenStore.
   */
  private final Provider<StringPreference> bookingPreferencesProvider;
  private final Provider<StringPreference> tokenStoreProvider;
  /**
   * Supplies the SessionStore stored in the fragment's searchParams field.
   */
  private final Provider<SessionStore> searchParamsProvider;
  /**
   * Supplies the Picasso instance stored in the fragment's bus field.
   */
  private final Provider<Picasso> busProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<Logger> loggerProvider;

  public TeeTimesFragment_MembersInjector(Provider<StringPreference> bookingPreferencesProvider, Provider<StringPreference> tokenStoreProvider, Provider<SessionStore> searchParamsProvider, Provider<Picasso> busProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<Logger> loggerProvider) {  
    // Each null check applies only with assertions enabled. Without them, a null provider fails
    // later in injectMembers().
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

  /**
   * Forwards the six providers unchanged to the constructor.
   */
  public static MembersInjector<TeeTimesFragment> create(Provider<StringPreference> bookingPreferencesProvider, Provider<StringPreference> tokenStoreProvider, Provider<SessionStore> searchParamsProvider, Provider<Picasso> busProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<Logger> loggerProvider) {  
      return new TeeTimesFragment_MembersInjector(bookingPreferencesProvider, tokenStoreProvider, searchParamsProvider, busProvider, analyticsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(TeeTimesFragment instance) {
    // A null fragment fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the earlier fields set and the later ones untouched.
    instance.bookingPreferences = bookingPreferencesProvider.get();
    instance.tokenStore = tokenStoreProvider.get();
    instance.searchParams = searchParamsProvider.get();
    instance.bus = busProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.logger = loggerProvider.get();
  }
}
