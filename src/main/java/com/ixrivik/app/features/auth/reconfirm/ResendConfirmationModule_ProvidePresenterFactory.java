package com.ixrivik.app.features.auth.reconfirm;

import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ConfirmationRepository;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract.ResendConfirmationPresenter;

/**
 * Creates a ResendConfirmationPresenter from scheduler, repository and logger providers by calling
 * module.providePresenter.
 */
public final class ResendConfirmationModule_ProvidePresenterFactory
    implements b.a.a_2<ResendConfirmationPresenter> {
  private final ResendConfirmationModule module;

  private final e.a.a_2<h.e_2> schedulerProvider;

  private final e.a.a_2<ConfirmationRepository> repositoryProvider;

  private final e.a.a_2<Logger> loggerProvider;

  public ResendConfirmationModule_ProvidePresenterFactory(
      ResendConfirmationModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<ConfirmationRepository> repositoryProvider,
      e.a.a_2<Logger> loggerProvider) {
    // These asserts run only when assertions are enabled. Otherwise null arguments are stored
    // without any check.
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
  public ResendConfirmationPresenter b() {
    // Every call pulls from all three providers and yields a new presenter. The fragment fetches
    // one only in onAttach and keeps it after that.
    return b.a.b_2.a(
        module.providePresenter(
            schedulerProvider.b(), repositoryProvider.b(), loggerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with the same arguments.
   */
  public static b.a.a_2<ResendConfirmationPresenter> create(
      ResendConfirmationModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<ConfirmationRepository> repositoryProvider,
      e.a.a_2<Logger> loggerProvider) {
    return new ResendConfirmationModule_ProvidePresenterFactory(
        module, schedulerProvider, repositoryProvider, loggerProvider);
  }
}
