package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.PreferenceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} creating show intro preference.
 */
public final class ShowIntroPreferenceFactory implements Factory<BooleanPreference> {
    private final PreferenceModule module;
    private final Provider<PreferenceFactory> rxPreferencesProvider;

    public ShowIntroPreferenceFactory(PreferenceModule module,
                                           Provider<PreferenceFactory> rxPreferencesProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument is stored
        // and fails on the first call to get().
        assert module != null;
        this.module = module;
        assert rxPreferencesProvider != null;
        this.rxPreferencesProvider = rxPreferencesProvider;
    }

    /**
     * Asks the provider and the module on every call and caches nothing. The default is true.
     */
    @Override
    public BooleanPreference get() {
        return Preconditions.checkNotNull(module.getShowIntroPreference(rxPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BooleanPreference> create(PreferenceModule module,
                                                       Provider<PreferenceFactory> rxPreferencesProvider) {
        return new ShowIntroPreferenceFactory(module, rxPreferencesProvider);
    }
}
