package com.ixrivik.app.data;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that fills SessionStoreImpl's package-private preference fields. It
 * never calls initialize, so the caller must do that after injection.
 */
public final class SessionStoreImpl_MembersInjector implements MembersInjector<SessionStoreImpl> {
  private final Provider<StringPreference> sessionTokenPrefProvider;
  private final Provider<StringPreference> refreshTokenPrefProvider;
  private final Provider<StringPreference> deviceIdPrefProvider;
  private final Provider<IntegerPreference> sizeLimitPrefProvider;
  private final Provider<IntegerPreference> retryCountPrefProvider;
  private final Provider<IntegerPreference> timeoutPrefProvider;
  private final Provider<IntegerPreference> versionPrefProvider;

  public SessionStoreImpl_MembersInjector(
      Provider<StringPreference> sessionTokenPrefProvider, 
      Provider<StringPreference> refreshTokenPrefProvider, 
      Provider<StringPreference> deviceIdPrefProvider, 
      Provider<IntegerPreference> sizeLimitPrefProvider, 
      Provider<IntegerPreference> retryCountPrefProvider, 
      Provider<IntegerPreference> timeoutPrefProvider, 
      Provider<IntegerPreference> versionPrefProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // only fails later, inside injectMembers.
    assert sessionTokenPrefProvider != null;
    this.sessionTokenPrefProvider = sessionTokenPrefProvider;
    assert refreshTokenPrefProvider != null;
    this.refreshTokenPrefProvider = refreshTokenPrefProvider;
    assert deviceIdPrefProvider != null;
    this.deviceIdPrefProvider = deviceIdPrefProvider;
    assert sizeLimitPrefProvider != null;
    this.sizeLimitPrefProvider = sizeLimitPrefProvider;
    assert retryCountPrefProvider != null;
    this.retryCountPrefProvider = retryCountPrefProvider;
    assert timeoutPrefProvider != null;
    this.timeoutPrefProvider = timeoutPrefProvider;
    assert versionPrefProvider != null;
    this.versionPrefProvider = versionPrefProvider;
  }

  /**
   * Static alias for the constructor, taking providers in the same order.
   */
  public static MembersInjector<SessionStoreImpl> create(
      Provider<StringPreference> sessionTokenPrefProvider, 
      Provider<StringPreference> refreshTokenPrefProvider, 
      Provider<StringPreference> deviceIdPrefProvider, 
      Provider<IntegerPreference> sizeLimitPrefProvider, 
      Provider<IntegerPreference> retryCountPrefProvider, 
      Provider<IntegerPreference> timeoutPrefProvider, 
      Provider<IntegerPreference> versionPrefProvider) {  
      return new SessionStoreImpl_MembersInjector(
          sessionTokenPrefProvider, 
          refreshTokenPrefProvider, 
          deviceIdPrefProvider, 
          sizeLimitPrefProvider, 
          retryCountPrefProvider, 
          timeoutPrefProvider, 
          versionPrefProvider);
  }

  @Override
  public void injectMembers(SessionStoreImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is queried on each injection, so whether instances are shared depends on how
    // each provider is scoped. The three StringPreference providers have the same type, so passing
    // them in the wrong order still compiles but mixes up the token and device-id preferences.
    instance.sessionTokenPref = sessionTokenPrefProvider.get();
    instance.refreshTokenPref = refreshTokenPrefProvider.get();
    instance.deviceIdPref = deviceIdPrefProvider.get();
    instance.sizeLimitPref = sizeLimitPrefProvider.get();
    instance.retryCountPref = retryCountPrefProvider.get();
    instance.timeoutPref = timeoutPrefProvider.get();
    instance.versionPref = versionPrefProvider.get();
  }
}
