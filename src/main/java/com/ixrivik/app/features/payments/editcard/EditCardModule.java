/*
 * Dagger bindings for the edit-card screen. The presenter is built from a scheduler, the card
 * repository and a logger, and the repository from CardsService and a logger.
 */
package com.ixrivik.app.features.payments.editcard;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;

import dagger.Module;
import dagger.Provides;
import rx.Scheduler;

@Module
public class EditCardModule {

  @Provides
  EditCardContract.Presenter provideEditCardPresenter(Scheduler scheduler, EditCardContract.CardRepository repository, Logger reporter) {
    return new EditCardPresenter(scheduler, repository, reporter);
  }

  @Provides
  EditCardContract.CardRepository provideCardRepository(CardsService cardsService, Logger reporter) {
    return new CardRepositoryImpl(cardsService, reporter);
  }
}
