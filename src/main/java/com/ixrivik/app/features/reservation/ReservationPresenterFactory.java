package com.ixrivik.app.features.reservation;

import com.ixrivik.app.data.logging.Logger;

/**
 * Builds a new presenter on every call to b(). Whether presenters share a repository depends on
 * repositoryProvider.
 */
public final class ReservationPresenterFactory implements b.a.a_2<ReservationContract.ReservationPresenter> {
    private final ReservationModule module;
    private final e.a.a_2<h.e_2> schedulerProvider;
    private final e.a.a_2<ReservationContract.ReservationRepository> repositoryProvider;
    private final e.a.a_2<Logger> loggerProvider;

    public ReservationPresenterFactory(ReservationModule module, e.a.a_2<h.e_2> schedulerProvider, e.a.a_2<ReservationContract.ReservationRepository> repositoryProvider, e.a.a_2<Logger> loggerProvider) {
        // These checks are asserts and are skipped when assertions are disabled.
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override public ReservationContract.ReservationPresenter b() {
        // providePresenter always returns a new ReservationPresenterImpl, never null.
        return b.a.b_2.a(
                module.providePresenter(schedulerProvider.b(), repositoryProvider.b(), loggerProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.a_2<ReservationContract.ReservationPresenter> create(ReservationModule module, e.a.a_2<h.e_2> schedulerProvider, e.a.a_2<ReservationContract.ReservationRepository> repositoryProvider, e.a.a_2<Logger> loggerProvider) {
        return new ReservationPresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider);
    }
}
