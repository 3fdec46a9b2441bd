/*
 * Dagger factory that supplies the edit-card Presenter by calling
 * EditCardModule.provideEditCardPresenter with a Scheduler, CardRepository and Logger drawn from
 * their providers on every get().
 */
package com.ixrivik.app.features.payments.editcard;

import com.ixrivik.app.data.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

public final class EditCardModule_ProvidePresenterFactory implements Factory<EditCardContract.Presenter> {
  private final EditCardModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<EditCardContract.CardRepository> repositoryProvider;
  private final Provider<Logger> reporterProvider;

  /**
   * The asserts check the three providers and the module only when Java assertions are enabled;
   * without them a null shows up later in get().
   */
  public EditCardModule_ProvidePresenterFactory(EditCardModule module, Provider<Scheduler> schedulerProvider, Provider<EditCardContract.CardRepository> repositoryProvider, Provider<Logger> reporterProvider) {
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public EditCardContract.Presenter get() {
    return Preconditions.checkNotNull(
            module.provideEditCardPresenter(schedulerProvider.get(), repositoryProvider.get(), reporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same four arguments as the constructor.
   */
  public static Factory<EditCardContract.Presenter> create(EditCardModule module, Provider<Scheduler> schedulerProvider, Provider<EditCardContract.CardRepository> repositoryProvider, Provider<Logger> reporterProvider) {
    return new EditCardModule_ProvidePresenterFactory(module, schedulerProvider, repositoryProvider, reporterProvider);
  }
}
