/*
 * Fills the four injectable fields of BookingIntermediateScreenActivity, each from its own
 * provider: teeTime, session, picasso and logger each get one get() call per injectMembers run.
 * The providers are fixed at construction, through create or the constructor. Their non-null
 * checks are assert statements, so they only take effect when assertions are enabled.
 */
package com.ixrivik.app.features.reservations.preparation;

import com.squareup.picasso.Picasso;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.preferences.StringPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookingIntermediateScreenActivityMembersInjector implements MembersInjector<BookingIntermediateScreenActivity> {
  private final Provider<SessionStore> teeTimeProvider;
  private final Provider<StringPreference> sessionProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Logger> loggerProvider;

  public BookingIntermediateScreenActivityMembersInjector(Provider<SessionStore> teeTimeProvider, Provider<StringPreference> sessionProvider, Provider<Picasso> picassoProvider, Provider<Logger> loggerProvider) {  
    assert teeTimeProvider != null;
    this.teeTimeProvider = teeTimeProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BookingIntermediateScreenActivity> create(Provider<SessionStore> teeTimeProvider, Provider<StringPreference> sessionProvider, Provider<Picasso> picassoProvider, Provider<Logger> loggerProvider) {  
    return new BookingIntermediateScreenActivityMembersInjector(teeTimeProvider, sessionProvider, picassoProvider, loggerProvider);
  }

  @Override
  @SuppressWarnings({"unchecked","rawtypes"})
  public void injectMembers(BookingIntermediateScreenActivity instance) {
    // A null instance fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  
    instance.teeTime = teeTimeProvider.get();
    instance.session = sessionProvider.get();
    instance.picasso = picassoProvider.get();
    instance.logger = loggerProvider.get();
  }
}
