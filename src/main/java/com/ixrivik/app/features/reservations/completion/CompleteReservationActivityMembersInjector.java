/*
 * Supplies the analytics tracker to a CompleteReservationActivity: injectMembers asks the provider
 * for a tracker and assigns it to the package-visible field, and rejects a null activity with
 * NullPointerException.
 */
package com.ixrivik.app.features.reservations.completion;

import com.ixrivik.app.AnalyticsTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CompleteReservationActivityMembersInjector implements MembersInjector<CompleteReservationActivity> {
  private final Provider<AnalyticsTracker> provider;

  public CompleteReservationActivityMembersInjector(Provider<AnalyticsTracker> provider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CompleteReservationActivity> create(Provider<AnalyticsTracker> provider) {  
      return new CompleteReservationActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(CompleteReservationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = provider.get();
  }
}
