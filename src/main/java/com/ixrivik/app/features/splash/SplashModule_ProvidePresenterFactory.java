/*
 * Adapts SplashModule.providePresenter to a Factory: each get() pulls a fresh Scheduler and
 * BooleanPreference from its providers, passes them to the module and rejects a null result.
 * Because the module method constructs a new presenter, every get() returns a different instance.
 */
package com.ixrivik.app.features.splash;

import com.ixrivik.app.preferences.BooleanPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

public final class SplashModule_ProvidePresenterFactory
        implements Factory<SplashContract.Presenter> {
    private final SplashModule splashModule;

    private final Provider<Scheduler> lifecycleProvider;

    /**
     * Supplies the value passed as the module's isLoggedInPreference argument.
     */
    private final Provider<BooleanPreference> sessionManagerProvider;

    public SplashModule_ProvidePresenterFactory(
            SplashModule splashModule,
            Provider<Scheduler> lifecycleProvider,
            Provider<BooleanPreference> sessionManagerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is stored
        // and fails later when get() dereferences it.
        assert splashModule != null;
        this.splashModule = splashModule;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public SplashContract.Presenter get() {
        // A null from the module becomes a NullPointerException carrying this message instead of a
        // null presenter reaching the activity.
        return Preconditions.checkNotNull(
                splashModule.providePresenter(
                        lifecycleProvider.get(), sessionManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.Presenter> create(
            SplashModule splashModule,
            Provider<Scheduler> lifecycleProvider,
            Provider<BooleanPreference> sessionManagerProvider) {
        return new SplashModule_ProvidePresenterFactory(
                splashModule, lifecycleProvider, sessionManagerProvider);
    }
}
