/*
 * A Dagger Factory that builds the cards repository. On each get() it passes the current
 * CardsService and Logger from their providers to PaymentCardsModule.cardsRepository. It adds no
 * caching, so scoping, if any, must come from elsewhere.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsModuleProvideRepositoryFactory implements Factory<CardsContract.CardsRepository> {
    private final PaymentCardsModule module;
    private final Provider<CardsService> cardsServiceProvider;
    private final Provider<Logger> loggerProvider;

    public CardsModuleProvideRepositoryFactory(PaymentCardsModule module, Provider<CardsService> cardsServiceProvider, Provider<Logger> loggerProvider) {
        // Checked only when assertions are enabled; without them a null argument is kept and
        // surfaces on the first get().
        assert module != null;
        this.module = module;
        assert cardsServiceProvider != null;
        this.cardsServiceProvider = cardsServiceProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public CardsContract.CardsRepository get() {
        // Rejects a null repository from the module with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.cardsRepository(cardsServiceProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardsContract.CardsRepository> create(PaymentCardsModule module, Provider<CardsService> cardsServiceProvider, Provider<Logger> loggerProvider) {
        return new CardsModuleProvideRepositoryFactory(module, cardsServiceProvider, loggerProvider);
    }
}
