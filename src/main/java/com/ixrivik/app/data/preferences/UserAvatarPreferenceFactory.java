package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} creating user avatar java.lang.String preference.
 */
public final class UserAvatarPreferenceFactory implements Factory<StringPreference> {
    private final PreferenceModule module;
    private final Provider<PreferenceFactory> rxPreferencesProvider;

    public UserAvatarPreferenceFactory(PreferenceModule module,
                                       Provider<PreferenceFactory> rxPreferencesProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument is stored
        // and fails on the first call to get().
        assert module != null;
        this.module = module;
        assert rxPreferencesProvider != null;
        this.rxPreferencesProvider = rxPreferencesProvider;
    }

    /**
     * Asks the provider and the module on every call and caches nothing. The default value is
     * null.
     */
    @Override
    public StringPreference get() {
        return Preconditions.checkNotNull(module.getUserAvatarPreference(rxPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringPreference> create(PreferenceModule module,
                                                           Provider<PreferenceFactory> rxPreferencesProvider) {
        return new UserAvatarPreferenceFactory(module, rxPreferencesProvider);
    }
}
