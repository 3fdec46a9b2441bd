/*
 * Supplies sign-in presenters on demand. It holds a SignInModule and one Provider per dependency,
 * and each get() pulls a value from every provider and passes them to providePresenter. The
 * repository comes from its own Provider, so how often a repository is built depends on that
 * provider and not on this class.
 */
package com.ixrivik.app.features.auth.signin;

import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

public final class SignInModule_ProvidePresenterFactory implements Factory<SignInContract.SignInPresenter> {
  private final SignInModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SignInContract.SignInRepository> repositoryProvider;

  private final Provider<Logger> errorReporterProvider;

  private final Provider<EventBus> trackerProvider;

  public SignInModule_ProvidePresenterFactory(
      SignInModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<SignInContract.SignInRepository> repositoryProvider,
      Provider<Logger> errorReporterProvider,
      Provider<EventBus> trackerProvider) {
    // The asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // without any check.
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

  @Override
  public SignInContract.SignInPresenter get() {
    // If providePresenter returns null, a NullPointerException carrying this message is thrown
    // instead of returning the null.
    return Preconditions.checkNotNull(
        module.providePresenter(
            schedulerProvider.get(),
            repositoryProvider.get(),
            errorReporterProvider.get(),
            trackerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but typed as a Factory.
   */
  public static Factory<SignInContract.SignInPresenter> create(
      SignInModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<SignInContract.SignInRepository> repositoryProvider,
      Provider<Logger> errorReporterProvider,
      Provider<EventBus> trackerProvider) {
    return new SignInModule_ProvidePresenterFactory(
        module, schedulerProvider, repositoryProvider, errorReporterProvider, trackerProvider);
  }
}
