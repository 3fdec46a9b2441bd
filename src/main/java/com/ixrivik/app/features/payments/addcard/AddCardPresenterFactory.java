package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.payments.addcard.AddCardContract.AddCardPresenter;
import com.ixrivik.app.features.payments.addcard.AddCardContract.CardCreator;

/**
 * Each b() call builds a new AddCardPresenterImpl through the module; its CardCreator comes from
 * interactorProvider.
 */
public final class AddCardPresenterFactory implements b.a.a_2<AddCardPresenter> {
  private final AddCardModule module;
  private final e.a.a_2<h.e_2> schedulerProvider;
  private final e.a.a_2<CardCreator> interactorProvider;
  private final e.a.a_2<Logger> dataSourceProvider;

  public AddCardPresenterFactory(
      AddCardModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<CardCreator> interactorProvider,
      e.a.a_2<Logger> dataSourceProvider) {  
    // Checked only with assertions enabled; a null otherwise fails at the first b() call.
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AddCardPresenter b() {  
    // Arguments follow the parameter order of provideAddCardPresenter.
    return b.a.b_2.a(
        module.provideAddCardPresenter(schedulerProvider.b(), interactorProvider.b(), dataSourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<AddCardPresenter> create(
      AddCardModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<CardCreator> interactorProvider,
      e.a.a_2<Logger> dataSourceProvider) {  
    return new AddCardPresenterFactory(module, schedulerProvider, interactorProvider, dataSourceProvider);
  }
}
