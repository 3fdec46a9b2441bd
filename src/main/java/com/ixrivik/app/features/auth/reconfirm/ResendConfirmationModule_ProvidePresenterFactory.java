/*
 * Supplies a new presenter on each get() call by pulling the scheduler, repository and logger from
 * their providers and passing them to the module's providePresenter. No instance is cached here,
 * so any scoping must come from the caller. A null result from the module is rejected with an
 * exception carrying the given message.
 */
package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ResendConfirmationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

public final class ResendConfirmationModule_ProvidePresenterFactory
    implements Factory<ResendConfirmationPresenter> {
  private final ResendConfirmationModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ConfirmationRepository> repositoryProvider;

  private final Provider<Logger> loggerProvider;

  public ResendConfirmationModule_ProvidePresenterFactory(
      ResendConfirmationModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<ConfirmationRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // accepted here and fails only later, in get().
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
  public ResendConfirmationPresenter get() {
    // All three providers are read on every call, so each presenter receives whatever instances
    // the providers hand out at that moment.
    return Preconditions.checkNotNull(
        module.providePresenter(
            schedulerProvider.get(), repositoryProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static route builds the same factory as the constructor, with the arguments in the same
   * order.
   */
  public static Factory<ResendConfirmationPresenter> create(
      ResendConfirmationModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<ConfirmationRepository> repositoryProvider,
      Provider<Logger> loggerProvider) {
    return new ResendConfirmationModule_ProvidePresenterFactory(
        module, schedulerProvider, repositoryProvider, loggerProvider);
  }
}
