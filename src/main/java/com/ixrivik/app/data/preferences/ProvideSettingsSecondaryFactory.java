package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.common.storage.preferences.StringPreference;

/**
 * Factory for the string preference built by getUserNamePreference.
 */
public final class ProvideSettingsSecondaryFactory implements b.a.a_2<StringPreference> {
  private final PreferenceModule module;
  private final e.a.a_2<PreferenceFactory> preferenceStoreProvider;

  public ProvideSettingsSecondaryFactory(PreferenceModule module,
      e.a.a_2<PreferenceFactory> preferenceStoreProvider) {
    // These checks run only when assertions are enabled, so a null can still pass through.
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public StringPreference b() {
    return provide();
  }

  public StringPreference provide() {
    // The preference store is taken from the provider again on each call.
    return b.a.b_2.a(
        module.getUserNamePreference(preferenceStoreProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<StringPreference> create(PreferenceModule module,
      e.a.a_2<PreferenceFactory> preferenceStoreProvider) {
    return new ProvideSettingsSecondaryFactory(module, preferenceStoreProvider);
  }
}
