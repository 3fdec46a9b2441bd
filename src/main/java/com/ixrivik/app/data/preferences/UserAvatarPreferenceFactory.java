package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.preferences.StringPreference;

/**
 * A {@link b.a.a_2} creating user avatar java.lang.String preference.
 */
public final class UserAvatarPreferenceFactory implements b.a.a_2 {
    private final PreferenceModule module;
    private final e.a.a_2<PreferenceFactory> rxPreferencesProvider;

    public UserAvatarPreferenceFactory(PreferenceModule module,
                                       e.a.a_2<PreferenceFactory> rxPreferencesProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument is stored
        // and fails on the first call to a().
        assert module != null;
        this.module = module;
        assert rxPreferencesProvider != null;
        this.rxPreferencesProvider = rxPreferencesProvider;
    }

    @Override
    public Object b() {
        return a();
    }

    /**
     * Asks the provider and the module on every call and caches nothing. The default value is
     * null.
     */
    public StringPreference a() {
        return b.a.b_2.a(module.getUserAvatarPreference(rxPreferencesProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.a_2<StringPreference> a(PreferenceModule module,
                                                           e.a.a_2<PreferenceFactory> rxPreferencesProvider) {
        return new UserAvatarPreferenceFactory(module, rxPreferencesProvider);
    }
}
