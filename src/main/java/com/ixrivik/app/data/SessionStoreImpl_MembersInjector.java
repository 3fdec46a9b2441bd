/*
 * Fills the seven preference fields of a SessionStoreImpl from providers. It holds one provider
 * per field, and injectMembers takes a value from each and assigns it directly; that works because
 * the fields are package-private and this class is in the same package.
 * SessionStoreImpl.initialize reads these fields through clear, so injectMembers has to run on an
 * instance before initialize does.
 */
package com.ixrivik.app.data;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionStoreImpl_MembersInjector implements MembersInjector<SessionStoreImpl> {
  /**
   * Three StringPreference and four IntegerPreference providers, in the same order as the fields
   * they fill.
   */
  private final Provider<StringPreference> numberOfPlayersPrefProvider;
  private final Provider<StringPreference> holesPrefProvider;
  private final Provider<StringPreference> movingPrefProvider;
  private final Provider<IntegerPreference> minPricePrefProvider;
  private final Provider<IntegerPreference> maxPricePrefProvider;
  private final Provider<IntegerPreference> minTimePrefProvider;
  private final Provider<IntegerPreference> maxTimePrefProvider;

  public SessionStoreImpl_MembersInjector(
      Provider<StringPreference> numberOfPlayersPrefProvider, 
      Provider<StringPreference> holesPrefProvider, 
      Provider<StringPreference> movingPrefProvider, 
      Provider<IntegerPreference> minPricePrefProvider, 
      Provider<IntegerPreference> maxPricePrefProvider, 
      Provider<IntegerPreference> minTimePrefProvider, 
      Provider<IntegerPreference> maxTimePrefProvider) {  
    // These asserts check for null only when assertions are enabled. With them off, a null
    // provider is stored and fails at injectMembers with NullPointerException.
    assert numberOfPlayersPrefProvider != null;
    this.numberOfPlayersPrefProvider = numberOfPlayersPrefProvider;
    assert holesPrefProvider != null;
    this.holesPrefProvider = holesPrefProvider;
    assert movingPrefProvider != null;
    this.movingPrefProvider = movingPrefProvider;
    assert minPricePrefProvider != null;
    this.minPricePrefProvider = minPricePrefProvider;
    assert maxPricePrefProvider != null;
    this.maxPricePrefProvider = maxPricePrefProvider;
    assert minTimePrefProvider != null;
    this.minTimePrefProvider = minTimePrefProvider;
    assert maxTimePrefProvider != null;
    this.maxTimePrefProvider = maxTimePrefProvider;
  }

  /**
   * Passes the providers on unchanged and in position. The four IntegerPreference providers share
   * one type too, so swapping min and max price, or min and max time, also compiles without
   * complaint.
   */
  public static MembersInjector<SessionStoreImpl> create(
      Provider<StringPreference> numberOfPlayersPrefProvider, 
      Provider<StringPreference> holesPrefProvider, 
      Provider<StringPreference> movingPrefProvider, 
      Provider<IntegerPreference> minPricePrefProvider, 
      Provider<IntegerPreference> maxPricePrefProvider, 
      Provider<IntegerPreference> minTimePrefProvider, 
      Provider<IntegerPreference> maxTimePrefProvider) {  
      return new SessionStoreImpl_MembersInjector(
          numberOfPlayersPrefProvider, 
          holesPrefProvider, 
          movingPrefProvider, 
          minPricePrefProvider, 
          maxPricePrefProvider, 
          minTimePrefProvider, 
          maxTimePrefProvider);
  }

  @Override
  public void injectMembers(SessionStoreImpl instance) {
    // Rejects null before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection, so whether instances are shared depends on how
    // each provider is scoped. The three StringPreference providers have the same type, so passing
    // them in the wrong order still compiles but mixes up the players, holes and moving preferences.
    instance.numberOfPlayersPref = numberOfPlayersPrefProvider.get();
    instance.holesPref = holesPrefProvider.get();
    instance.movingPref = movingPrefProvider.get();
    // If a provider throws partway through, the fields assigned before it stay set and the later
    // ones keep their old values.
    instance.minPricePref = minPricePrefProvider.get();
    instance.maxPricePref = maxPricePrefProvider.get();
    instance.minTimePref = minTimePrefProvider.get();
    instance.maxTimePref = maxTimePrefProvider.get();
  }
}
