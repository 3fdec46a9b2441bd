/*
 * Supplies the courses sort string preference on demand: each get() takes a PreferenceFactory from
 * the provider and passes it to PreferenceModule.getCoursesSortPreference, which sets the key and
 * the "distance" default.
 */
package com.ixrivik.app.data.preferences;

import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} creating courses sort java.lang.String preference.
 */
public final class CoursesSortPreferenceFactory implements Factory<StringPreference> {
    private final PreferenceModule module;
    private final Provider<PreferenceFactory> rxPreferencesProvider;

    public CoursesSortPreferenceFactory(PreferenceModule module,
                                        Provider<PreferenceFactory> rxPreferencesProvider) {
        // These checks run only when assertions are enabled; otherwise a null is stored and only
        // fails on the first get().
        assert module != null;
        this.module = module;
        assert rxPreferencesProvider != null;
        this.rxPreferencesProvider = rxPreferencesProvider;
    }

    @Override
    public StringPreference get() {
        // Nothing is cached, so the provider and module are asked again on every call; a null from
        // the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.getCoursesSortPreference(rxPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringPreference> create(PreferenceModule module,
                                                           Provider<PreferenceFactory> rxPreferencesProvider) {
        return new CoursesSortPreferenceFactory(module, rxPreferencesProvider);
    }
}
