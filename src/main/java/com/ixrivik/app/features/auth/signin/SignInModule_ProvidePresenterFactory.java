package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.data.bus.EventBus;
import com.ixrivik.app.data.logging.Logger;

/**
 * Factory for the presenter. Each get() resolves all four dependencies and calls the module again.
 */
public final class SignInModule_ProvidePresenterFactory implements b.a.a_2 {
  private final SignInModule module;

  private final e.a.a_2<h.e_2> schedulerProvider;

  private final e.a.a_2<SignInContract.SignInRepository> repositoryProvider;

  private final e.a.a_2<Logger> errorReporterProvider;

  private final e.a.a_2<EventBus> trackerProvider;

  @Override
  public Object b() {
    return get();
  }

  public SignInModule_ProvidePresenterFactory(
      SignInModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<SignInContract.SignInRepository> repositoryProvider,
      e.a.a_2<Logger> errorReporterProvider,
      e.a.a_2<EventBus> trackerProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert errorReporterProvider != null;
    this.errorReporterProvider = errorReporterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public SignInContract.SignInPresenter get() {
    return b.a.b_2.a(
        module.providePresenter(
            schedulerProvider.b(),
            repositoryProvider.b(),
            errorReporterProvider.b(),
            trackerProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and providers in a new factory.
   */
  public static b.a.a_2<SignInContract.SignInPresenter> create(
      SignInModule module,
      e.a.a_2<h.e_2> schedulerProvider,
      e.a.a_2<SignInContract.SignInRepository> repositoryProvider,
      e.a.a_2<Logger> errorReporterProvider,
      e.a.a_2<EventBus> trackerProvider) {
    return new SignInModule_ProvidePresenterFactory(
        module, schedulerProvider, repositoryProvider, errorReporterProvider, trackerProvider);
  }
}
