/*
 * Dagger factory that supplies a CardRepository by calling EditCardModule.provideCardRepository
 * with a CardsService and a Logger obtained from their providers on each get().
 */
package com.ixrivik.app.features.payments.editcard;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditCardModule_ProvideCardRepositoryFactory implements Factory<EditCardContract.CardRepository> {
  private final EditCardModule module;
  private final Provider<CardsService> cardsServiceProvider;
  private final Provider<Logger> reporterProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider surfaces
   * later as a failure inside get().
   */
  public EditCardModule_ProvideCardRepositoryFactory(EditCardModule module, Provider<CardsService> cardsServiceProvider, Provider<Logger> reporterProvider) {
    assert module != null;
    this.module = module;
    assert cardsServiceProvider != null;
    this.cardsServiceProvider = cardsServiceProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public EditCardContract.CardRepository get() {
    return Preconditions.checkNotNull(
            module.provideCardRepository(cardsServiceProvider.get(), reporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same three arguments as the constructor.
   */
  public static Factory<EditCardContract.CardRepository> create(EditCardModule module, Provider<CardsService> cardsServiceProvider, Provider<Logger> reporterProvider) {
    return new EditCardModule_ProvideCardRepositoryFactory(module, cardsServiceProvider, reporterProvider);
  }
}
