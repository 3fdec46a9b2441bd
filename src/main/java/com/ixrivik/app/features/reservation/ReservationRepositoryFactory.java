/*
 * Adapts ReservationModule.provideRepository to a Dagger Factory. It passes the reservation
 * service, cards service, providers repository and logger taken from their providers, and rejects
 * a null result.
 */
package com.ixrivik.app.features.reservation;

import static dagger.internal.Preconditions.checkNotNull;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.services.TeeTimesReservationService;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.providers.ProvidersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new repository on every call to get(), pulling each dependency from its provider at that
 * moment.
 */
public final class ReservationRepositoryFactory implements Factory<ReservationContract.ReservationRepository> {
    /**
     * The module whose provideRepository does the actual construction; it is called once per
     * get().
     */
    private final ReservationModule module;
    private final Provider<TeeTimesReservationService> reservationServiceProvider;
    private final Provider<CardsService> cardsServiceProvider;
    /**
     * Holds the ProvidersRepository provider; its instance becomes the repository's dataStore,
     * used to look up course details by provider code.
     */
    private final Provider<ProvidersRepository> dataStoreProvider;
    private final Provider<Logger> loggerProvider;

    public ReservationRepositoryFactory(ReservationModule module, Provider<TeeTimesReservationService> reservationServiceProvider, Provider<CardsService> cardsServiceProvider, Provider<ProvidersRepository> dataStoreProvider, Provider<Logger> loggerProvider) {
        // These checks are asserts, so they only run when assertions are enabled. Otherwise a null
        // provider fails later, inside get().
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

    /**
     * Providers are read in the order reservation service, cards service, data store, logger.
     * checkNotNull throws with the message below if the module returns null.
     */
    @Override public ReservationContract.ReservationRepository get() {
        return checkNotNull(
                module.provideRepository(reservationServiceProvider.get(), cardsServiceProvider.get(), dataStoreProvider.get(), loggerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, returning the instance through the Factory interface.
     */
    public static Factory<ReservationContract.ReservationRepository> create(ReservationModule module, Provider<TeeTimesReservationService> reservationServiceProvider, Provider<CardsService> cardsServiceProvider, Provider<ProvidersRepository> dataStoreProvider, Provider<Logger> loggerProvider) {
        return new ReservationRepositoryFactory(module, reservationServiceProvider, cardsServiceProvider, dataStoreProvider, loggerProvider);
    }
}
