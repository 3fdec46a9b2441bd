package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.payments.addcard.AddCardContract.CardCreator;
import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;

/**
 * Each b() call builds a new interactor through AddCardModule.provideAddCardInteractor from the
 * four providers.
 */
public final class AddCardInteractorFactory implements b.a.a_2<CardCreator> {
  private final AddCardModule module;
  private final e.a.a_2<SpreedlyService> spreedlyServiceProvider;
  private final e.a.a_2<CardsService> cardsServiceProvider;
  private final e.a.a_2<StringPreference> authProvider;
  private final e.a.a_2<Logger> dataSourceProvider;

  public AddCardInteractorFactory(
      AddCardModule module,
      e.a.a_2<SpreedlyService> spreedlyServiceProvider,
      e.a.a_2<CardsService> cardsServiceProvider,
      e.a.a_2<StringPreference> authProvider,
      e.a.a_2<Logger> dataSourceProvider) {  
    // These checks run only with assertions enabled; otherwise a null is stored and throws
    // NullPointerException when b() is called.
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
  public CardCreator b() {  
    // provideAddCardInteractor always constructs a new interactor, so it never returns null.
    return b.a.b_2.a(
        module.provideAddCardInteractor(spreedlyServiceProvider.b(), cardsServiceProvider.b(), authProvider.b(), dataSourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static b.a.a_2<CardCreator> create(
      AddCardModule module,
      e.a.a_2<SpreedlyService> spreedlyServiceProvider,
      e.a.a_2<CardsService> cardsServiceProvider,
      e.a.a_2<StringPreference> authProvider,
      e.a.a_2<Logger> dataSourceProvider) {  
    return new AddCardInteractorFactory(module, spreedlyServiceProvider, cardsServiceProvider, authProvider, dataSourceProvider);
  }
}
