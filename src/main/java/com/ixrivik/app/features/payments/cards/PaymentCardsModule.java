/*
 * Plain factory methods used by the Dagger factories. They pair CardsApiRepository with a card
 * service and logger, and CardsPresenter with a scheduler, repository and logger, creating a new
 * instance on each call.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;

import rx.Scheduler;

public class PaymentCardsModule {

    CardsContract.CardsRepository cardsRepository(CardsService cardsService, Logger logger) {
        return new CardsApiRepository(cardsService, logger);
    }

    CardsContract.CardsPresenter cardsPresenter(Scheduler mainScheduler, CardsContract.CardsRepository cardsRepository, Logger logger) {
        return new CardsPresenter(mainScheduler, cardsRepository, logger);
    }
}
