/*
 * Adapts ReservationModule.providePresenter to a Dagger Factory. Each get() pulls a scheduler,
 * repository and logger from their providers, hands them to the module and rejects a null result.
 */
package com.ixrivik.app.features.reservation;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a new presenter on every call to get(). Whether presenters share a repository depends on
 * repositoryProvider.
 */
public final class ReservationPresenterFactory implements Factory<ReservationContract.ReservationPresenter> {
    private final ReservationModule module;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<ReservationContract.ReservationRepository> repositoryProvider;
    private final Provider<Logger> loggerProvider;

    public ReservationPresenterFactory(ReservationModule module, Provider<Scheduler> schedulerProvider, Provider<ReservationContract.ReservationRepository> repositoryProvider, Provider<Logger> loggerProvider) {
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Calls every provider afresh on each invocation, in the order scheduler, repository, logger,
     * before the module builds the presenter.
     */
    @Override public ReservationContract.ReservationPresenter get() {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers never receive a null presenter.
        return checkNotNull(
                module.providePresenter(schedulerProvider.get(), repositoryProvider.get(), loggerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface so callers
     * need not name this class.
     */
    public static Factory<ReservationContract.ReservationPresenter> create(ReservationModule module, Provider<Scheduler> schedulerProvider, Provider<ReservationContract.ReservationRepository> repositoryProvider, Provider<Logger> loggerProvider) {
        return new ReservationPresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider);
    }
}
