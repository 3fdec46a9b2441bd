/*
 * Supplies AddCardPresenter instances. get() pulls a Scheduler, a CardCreator and a Logger from
 * their providers and passes them to AddCardModule.provideAddCardPresenter. Because
 * interactorProvider is itself a provider, whether presenters share a CardCreator depends on what
 * it returns; if it is an AddCardInteractorFactory, each presenter gets its own.
 */
package com.ixrivik.app.features.payments.addcard;

import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.payments.addcard.AddCardContract.AddCardPresenter;
import com.ixrivik.app.features.payments.addcard.AddCardContract.CardCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Each get() call builds a new AddCardPresenterImpl through the module; its CardCreator comes from
 * interactorProvider.
 */
public final class AddCardPresenterFactory implements Factory<AddCardPresenter> {
  private final AddCardModule module;
  /**
   * Scheduler passed on to the presenter's base class.
   */
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<CardCreator> interactorProvider;
  /**
   * Logger handed to the presenter for recording stream completion and errors.
   */
  private final Provider<Logger> dataSourceProvider;

  public AddCardPresenterFactory(
      AddCardModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<CardCreator> interactorProvider,
      Provider<Logger> dataSourceProvider) {  
    // Checked only with assertions enabled; a null otherwise fails at the first get() call.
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
  public AddCardPresenter get() {  
    // Each call asks all three providers again, in argument order. A null presenter from the
    // module fails here with the message below.
    return Preconditions.checkNotNull(
        module.provideAddCardPresenter(schedulerProvider.get(), interactorProvider.get(), dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<AddCardPresenter> create(
      AddCardModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<CardCreator> interactorProvider,
      Provider<Logger> dataSourceProvider) {  
    return new AddCardPresenterFactory(module, schedulerProvider, interactorProvider, dataSourceProvider);
  }
}
