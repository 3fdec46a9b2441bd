/*
 * Fills SupremeApp's package-private fields from providers. The providers are stored at
 * construction without being called, and each injectMembers call pulls one value from each of them
 * and assigns it. The fields it sets are the ones SupremeApp.onCreate reads after
 * appComponent.inject(this).
 */
package com.ixrivik.app;

import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;

import dagger.MembersInjector;
import io.fabric.sdk.android.Fabric;
import javax.inject.Provider;

/**
 * Sets SupremeApp's ten injected fields, each from its own provider, in constructor order.
 */
public final class SupremeApp_MembersInjector implements MembersInjector<SupremeApp> {
  /**
   * Held but not resolved: a provider is first called inside injectMembers.
   */
  private final Provider<Logger> loggerProvider;
  private final Provider<Fabric> fabricProvider;
  private final Provider<BooleanPreference> staySignedInPreferenceProvider;
  private final Provider<StringPreference> fcmTokenPreferenceProvider;
  private final Provider<StringPreference> userTokenPreferenceProvider;
  private final Provider<IntegerPreference> userIdPreferenceProvider;
  private final Provider<StringPreference> userEmailPreferenceProvider;
  private final Provider<StringPreference> userAvatarPreferenceProvider;
  private final Provider<StringPreference> userNamePreferenceProvider;
  private final Provider<StringPreference> userBirthdayPreferenceProvider;

  /**
   * Unlike the module factories, this constructor stores each provider without a null check. A
   * null provider therefore shows up only as a NullPointerException during injectMembers.
   */
  public SupremeApp_MembersInjector(Provider<Logger> loggerProvider, Provider<Fabric> fabricProvider, Provider<BooleanPreference> staySignedInPreferenceProvider, Provider<StringPreference> fcmTokenPreferenceProvider, Provider<StringPreference> userTokenPreferenceProvider, Provider<IntegerPreference> userIdPreferenceProvider, Provider<StringPreference> userEmailPreferenceProvider, Provider<StringPreference> userAvatarPreferenceProvider, Provider<StringPreference> userNamePreferenceProvider, Provider<StringPreference> userBirthdayPreferenceProvider) {
    this.loggerProvider = loggerProvider;
    this.fabricProvider = fabricProvider;
    this.staySignedInPreferenceProvider = staySignedInPreferenceProvider;
    this.fcmTokenPreferenceProvider = fcmTokenPreferenceProvider;
    this.userTokenPreferenceProvider = userTokenPreferenceProvider;
    this.userIdPreferenceProvider = userIdPreferenceProvider;
    this.userEmailPreferenceProvider = userEmailPreferenceProvider;
    this.userAvatarPreferenceProvider = userAvatarPreferenceProvider;
    this.userNamePreferenceProvider = userNamePreferenceProvider;
    this.userBirthdayPreferenceProvider = userBirthdayPreferenceProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static MembersInjector<SupremeApp> create(Provider<Logger> loggerProvider, Provider<Fabric> fabricProvider, Provider<BooleanPreference> staySignedInPreferenceProvider, Provider<StringPreference> fcmTokenPreferenceProvider, Provider<StringPreference> userTokenPreferenceProvider, Provider<IntegerPreference> userIdPreferenceProvider, Provider<StringPreference> userEmailPreferenceProvider, Provider<StringPreference> userAvatarPreferenceProvider, Provider<StringPreference> userNamePreferenceProvider, Provider<StringPreference> userBirthdayPreferenceProvider) {
    return new SupremeApp_MembersInjector(loggerProvider, fabricProvider, staySignedInPreferenceProvider, fcmTokenPreferenceProvider, userTokenPreferenceProvider, userIdPreferenceProvider, userEmailPreferenceProvider, userAvatarPreferenceProvider, userNamePreferenceProvider, userBirthdayPreferenceProvider);
  }

  @Override
  public void injectMembers(SupremeApp instance) {
    // Checked before any provider is called, so a null instance leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched and assigned one at a time, in this order. If a provider throws, the
    // fields above it are already set and the rest keep their previous values. Calling
    // injectMembers again calls every provider again.
    instance.logger = loggerProvider.get();
    instance.fabric = fabricProvider.get();
    // In SupremeApp.onCreate this value decides whether the seven session preferences assigned
    // below are cleared.
    instance.staySignedInPreference = staySignedInPreferenceProvider.get();
    instance.fcmTokenPreference = fcmTokenPreferenceProvider.get();
    instance.userTokenPreference = userTokenPreferenceProvider.get();
    instance.userIdPreference = userIdPreferenceProvider.get();
    instance.userEmailPreference = userEmailPreferenceProvider.get();
    instance.userAvatarPreference = userAvatarPreferenceProvider.get();
    instance.userNamePreference = userNamePreferenceProvider.get();
    instance.userBirthdayPreference = userBirthdayPreferenceProvider.get();
  }
}
