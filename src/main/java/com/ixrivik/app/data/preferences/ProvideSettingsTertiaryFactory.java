/*
 * Dagger factory for a StringPreference obtained from PreferenceModule.getUserTokenPreference.
 * Each get() goes through provide(), which fetches the current PreferenceFactory from the provider
 * and hands it to that module method.
 */
package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsTertiaryFactory implements Factory<StringPreference> {
  private final PreferenceModule module;
  private final Provider<PreferenceFactory> preferenceStoreProvider;

  public ProvideSettingsTertiaryFactory(PreferenceModule module,
      Provider<PreferenceFactory> preferenceStoreProvider) {
    // With assertions disabled, a null module or provider is accepted here and surfaces only when
    // provide() runs.
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public StringPreference get() {
    return provide();
  }

  /**
   * Null results are refused with NullPointerException and this message, so callers of get() never
   * receive null.
   */
  public StringPreference provide() {
    return Preconditions.checkNotNull(
        module.getUserTokenPreference(preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(PreferenceModule module,
      Provider<PreferenceFactory> preferenceStoreProvider) {
    return new ProvideSettingsTertiaryFactory(module, preferenceStoreProvider);
  }
}
