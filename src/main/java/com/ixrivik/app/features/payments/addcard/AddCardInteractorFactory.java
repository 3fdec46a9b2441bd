/*
 * Supplies the CardCreator used by the add-card flow. On request it pulls a SpreedlyService, a
 * CardsService, a StringPreference and a Logger from their providers and hands them to
 * AddCardModule, which wraps them in a SpreedlyAddCardInteractor. Nothing is cached here, so
 * whether interactors share those dependencies depends only on what each provider returns.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.payments.addcard.AddCardContract.CardCreator;
import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() call builds a new interactor through AddCardModule.provideAddCardInteractor from the
 * four providers.
 */
public final class AddCardInteractorFactory implements Factory<CardCreator> {
  private final AddCardModule module;
  private final Provider<SpreedlyService> spreedlyServiceProvider;
  private final Provider<CardsService> cardsServiceProvider;
  /**
   * Supplies the StringPreference whose current value the interactor reads as the email on each
   * card request.
   */
  private final Provider<StringPreference> authProvider;
  /**
   * Yields the Logger the interactor uses to record failed card requests.
   */
  private final Provider<Logger> dataSourceProvider;

  public AddCardInteractorFactory(
      AddCardModule module,
      Provider<SpreedlyService> spreedlyServiceProvider,
      Provider<CardsService> cardsServiceProvider,
      Provider<StringPreference> authProvider,
      Provider<Logger> dataSourceProvider) {  
    // These checks run only with assertions enabled; otherwise a null is stored and throws
    // NullPointerException when get() is called.
    assert module != null;
    this.module = module;
    assert spreedlyServiceProvider != null;
    this.spreedlyServiceProvider = spreedlyServiceProvider;
    assert cardsServiceProvider != null;
    this.cardsServiceProvider = cardsServiceProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CardCreator get() {  
    // Providers are asked in argument order on every call. A null from the module becomes a
    // NullPointerException with the message below, so it never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideAddCardInteractor(spreedlyServiceProvider.get(), cardsServiceProvider.get(), authProvider.get(), dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<CardCreator> create(
      AddCardModule module,
      Provider<SpreedlyService> spreedlyServiceProvider,
      Provider<CardsService> cardsServiceProvider,
      Provider<StringPreference> authProvider,
      Provider<Logger> dataSourceProvider) {  
    return new AddCardInteractorFactory(module, spreedlyServiceProvider, cardsServiceProvider, authProvider, dataSourceProvider);
  }
}
