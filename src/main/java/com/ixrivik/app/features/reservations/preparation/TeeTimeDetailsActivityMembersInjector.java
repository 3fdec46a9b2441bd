/*
 * Fills the three injectable fields of TeeTimeDetailsActivity from providers held since
 * construction, taking one value from each provider every time injectMembers runs; the null checks
 * on the providers are asserts.
 */
package com.ixrivik.app.features.reservations.preparation;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.logging.Logger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeeTimeDetailsActivityMembersInjector implements MembersInjector<TeeTimeDetailsActivity> {
  private final Provider<SessionStore> teeTimeProvider;
  private final Provider<AnalyticsTracker> clientProvider;
  private final Provider<Logger> loggerProvider;

  public TeeTimeDetailsActivityMembersInjector(Provider<SessionStore> teeTimeProvider, Provider<AnalyticsTracker> clientProvider, Provider<Logger> loggerProvider) {  
    assert teeTimeProvider != null;
    this.teeTimeProvider = teeTimeProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<TeeTimeDetailsActivity> create(Provider<SessionStore> teeTimeProvider, Provider<AnalyticsTracker> clientProvider, Provider<Logger> loggerProvider) {  
    return new TeeTimeDetailsActivityMembersInjector(teeTimeProvider, clientProvider, loggerProvider);
  }

  @Override
  @SuppressWarnings({"unchecked","rawtypes"})
  public void injectMembers(TeeTimeDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  
    // The SessionStore from teeTimeProvider goes into the field named clock and the
    // AnalyticsTracker from clientProvider into analytics, so field and provider names do not
    // match and the pairing follows type.
    instance.clock = teeTimeProvider.get();
    instance.analytics = clientProvider.get();
    instance.logger = loggerProvider.get();
  }
}
