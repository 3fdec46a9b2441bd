package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;

/**
 * A {@link b.a.a_2} providing the preference factory held by the module.
 */
public final class RxPreferencesFactory implements b.a.a_2 {
    private final PreferenceModule module;

    public RxPreferencesFactory(PreferenceModule module) {
        // This check runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return a();
    }

    /**
     * Reads the factory held by the module. That field is final, so it does not change between
     * calls.
     */
    public PreferenceFactory a() {
        return b.a.b_2.a(module.getRxPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.a_2<PreferenceFactory> a(PreferenceModule module) {
        return new RxPreferencesFactory(module);
    }
}
