/*
 * Factory for the presenter that stores the module and four providers and asks the module for a
 * new presenter on each get(). The providers are read only at get() time, so the interactor
 * provider may be the interactor factory in this package or anything else the graph supplies.
 */
package com.ixrivik.app.features.auth.signup.complete;

import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

public final class SignUpCompleteModule_ProvidePresenterFactory implements Factory<SignUpCompleteContract.Presenter> {
  private final SignUpCompleteModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SignUpCompleteContract.Interactor> interactorProvider;

  /**
   * Named like a repository but carries the Logger that becomes the presenter's third argument.
   */
  private final Provider<Logger> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public SignUpCompleteModule_ProvidePresenterFactory(
      SignUpCompleteModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<SignUpCompleteContract.Interactor> interactorProvider,
      Provider<Logger> repositoryProvider,
      Provider<EventBus> eventBusProvider) {  
    // Checked only with assertions enabled; without them nulls are stored and fail at get().
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SignUpCompleteContract.Presenter get() {
    // The module's result must be non-null or this throws with the given message.
    return Preconditions.checkNotNull(
    module.providePresenter(schedulerProvider.get(), interactorProvider.get(), repositoryProvider.get(), eventBusProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<SignUpCompleteContract.Presenter> create(
      SignUpCompleteModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<SignUpCompleteContract.Interactor> interactorProvider,
      Provider<Logger> repositoryProvider,
      Provider<EventBus> eventBusProvider) {  
    return new SignUpCompleteModule_ProvidePresenterFactory(module, schedulerProvider, interactorProvider, repositoryProvider, eventBusProvider);
  }
}
