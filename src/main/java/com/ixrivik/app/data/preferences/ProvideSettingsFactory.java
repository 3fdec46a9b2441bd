/*
 * Dagger factory that supplies an IntegerPreference by calling
 * PreferenceModule.getUserIdPreference with the PreferenceFactory its provider returns. The
 * constructor or the static create binds the module and provider once. Each get() goes through
 * provide() and asks the provider for a PreferenceFactory again.
 */
package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.PreferenceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSettingsFactory implements Factory<IntegerPreference> {
  private final PreferenceModule module;
  private final Provider<PreferenceFactory> preferenceStoreProvider;

  public ProvideSettingsFactory(PreferenceModule module,
      Provider<PreferenceFactory> preferenceStoreProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later in provide().
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public IntegerPreference get() {
    return provide();
  }

  /**
   * A null from the module throws NullPointerException with the message below rather than being
   * returned.
   */
  public IntegerPreference provide() {
    return Preconditions.checkNotNull(
        module.getUserIdPreference(preferenceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegerPreference> create(PreferenceModule module,
      Provider<PreferenceFactory> preferenceStoreProvider) {
    return new ProvideSettingsFactory(module, preferenceStoreProvider);
  }
}
