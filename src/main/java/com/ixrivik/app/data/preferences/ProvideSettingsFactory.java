package com.ixrivik.app.data.preferences;

import com.ixrivik.app.common.storage.preferences.IntegerPreference;
import com.ixrivik.app.preferences.PreferenceFactory;

/**
 * Factory for the integer preference that the module builds from getUserIdPreference.
 */
public final class ProvideSettingsFactory implements b.a.a_2<IntegerPreference> {
  private final PreferenceModule module;
  private final e.a.a_2<PreferenceFactory> preferenceStoreProvider;

  public ProvideSettingsFactory(PreferenceModule module,
      e.a.a_2<PreferenceFactory> preferenceStoreProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public IntegerPreference b() {
    return provide();
  }

  public IntegerPreference provide() {
    // The preference store is fetched from its provider again on every call.
    return b.a.b_2.a(
        module.getUserIdPreference(preferenceStoreProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<IntegerPreference> create(PreferenceModule module,
      e.a.a_2<PreferenceFactory> preferenceStoreProvider) {
    return new ProvideSettingsFactory(module, preferenceStoreProvider);
  }
}
