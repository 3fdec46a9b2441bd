/*
 * Exposes the module's stored PreferenceFactory as an injectable factory, returning that same
 * stored object on every get().
 */
package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} providing the preference factory held by the module.
 */
public final class RxPreferencesFactory implements Factory<PreferenceFactory> {
    private final PreferenceModule module;

    public RxPreferencesFactory(PreferenceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PreferenceFactory get() {
        // A module built with a null factory fails here with a NullPointerException carrying this
        // message, so null is never passed on.
        return Preconditions.checkNotNull(module.getRxPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceFactory> create(PreferenceModule module) {
        return new RxPreferencesFactory(module);
    }
}
