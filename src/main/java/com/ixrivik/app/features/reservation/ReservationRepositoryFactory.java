package com.ixrivik.app.features.reservation;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.services.TeeTimesReservationService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

/**
 * Builds a new repository on every call to b(), pulling each dependency from its provider at that
 * moment.
 */
public final class ReservationRepositoryFactory implements b.a.a_2<ReservationContract.ReservationRepository> {
    private final ReservationModule module;
    private final e.a.a_2<TeeTimesReservationService> reservationServiceProvider;
    private final e.a.a_2<CardsService> cardsServiceProvider;
    private final e.a.a_2<ProvidersRepository> dataStoreProvider;
    private final e.a.a_2<Logger> loggerProvider;

    public ReservationRepositoryFactory(ReservationModule module, e.a.a_2<TeeTimesReservationService> reservationServiceProvider, e.a.a_2<CardsService> cardsServiceProvider, e.a.a_2<ProvidersRepository> dataStoreProvider, e.a.a_2<Logger> loggerProvider) {
        // These checks are asserts, so they only run when assertions are enabled. Otherwise a null
        // provider fails later, inside b().
        assert module != null;
        this.module = module;
        assert reservationServiceProvider != null;
        this.reservationServiceProvider = reservationServiceProvider;
        assert cardsServiceProvider != null;
        this.cardsServiceProvider = cardsServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override public ReservationContract.ReservationRepository b() {
        // provideRepository always returns a new ReservationRepositoryImpl, so it never yields
        // null here.
        return b.a.b_2.a(
                module.provideRepository(reservationServiceProvider.b(), cardsServiceProvider.b(), dataStoreProvider.b(), loggerProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same arguments as the constructor.
     */
    public static b.a.a_2<ReservationContract.ReservationRepository> create(ReservationModule module, e.a.a_2<TeeTimesReservationService> reservationServiceProvider, e.a.a_2<CardsService> cardsServiceProvider, e.a.a_2<ProvidersRepository> dataStoreProvider, e.a.a_2<Logger> loggerProvider) {
        return new ReservationRepositoryFactory(module, reservationServiceProvider, cardsServiceProvider, dataStoreProvider, loggerProvider);
    }
}
