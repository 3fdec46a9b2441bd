package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.PreferenceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} creating max radius int preference.
 */
public final class MaxRadiusPreferenceFactory implements Factory<IntegerPreference> {
    private final PreferenceModule module;
    private final Provider<PreferenceFactory> rxPreferencesProvider;

    public MaxRadiusPreferenceFactory(PreferenceModule module,
                                      Provider<PreferenceFactory> rxPreferencesProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument is stored
        // and fails on the first call to get().
        assert module != null;
        this.module = module;
        assert rxPreferencesProvider != null;
        this.rxPreferencesProvider = rxPreferencesProvider;
    }

    /**
     * Asks the provider and the module on every call and caches nothing. The default is 50.
     */
    @Override
    public IntegerPreference get() {
        return Preconditions.checkNotNull(module.getMaxRadiusPreference(rxPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IntegerPreference> create(PreferenceModule module,
                                                           Provider<PreferenceFactory> rxPreferencesProvider) {
        return new MaxRadiusPreferenceFactory(module, rxPreferencesProvider);
    }
}
