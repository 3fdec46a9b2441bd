/*
 * A Dagger Factory that builds the cards presenter. Each get() call pulls a scheduler, a
 * repository and a logger from their providers and passes them to
 * PaymentCardsModule.cardsPresenter. Nothing is cached, so every call yields whatever new
 * presenter the module returns.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class CardsModuleProvidePresenterFactory implements Factory<CardsContract.CardsPresenter> {
    private final PaymentCardsModule module;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<CardsContract.CardsRepository> repositoryProvider;
    private final Provider<Logger> loggerProvider;

    public CardsModuleProvidePresenterFactory(PaymentCardsModule module, Provider<Scheduler> schedulerProvider, Provider<CardsContract.CardsRepository> repositoryProvider, Provider<Logger> loggerProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, inside get().
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public CardsContract.CardsPresenter get() {
        // A null from the module method throws NullPointerException with this message instead of
        // handing null to the injection graph.
        return Preconditions.checkNotNull(module.cardsPresenter(schedulerProvider.get(), repositoryProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, for callers that hold the Factory
     * interface.
     */
    public static Factory<CardsContract.CardsPresenter> create(PaymentCardsModule module, Provider<Scheduler> schedulerProvider, Provider<CardsContract.CardsRepository> repositoryProvider, Provider<Logger> loggerProvider) {
        return new CardsModuleProvidePresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider);
    }
}
