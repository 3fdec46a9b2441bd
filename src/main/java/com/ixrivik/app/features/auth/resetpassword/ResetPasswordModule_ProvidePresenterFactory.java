/*
 * Supplies a presenter to the dependency graph. Each get pulls a scheduler, a repository and a
 * logger from its providers and passes them to ResetPasswordModule.providePresenter, so every call
 * builds a new presenter unless something outside this class caches it. Construction only stores
 * the module and the providers, and nothing is resolved until get runs.
 */
package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

public final class ResetPasswordModule_ProvidePresenterFactory implements Factory<ResetPasswordContract.PresenterContract> {
  private final ResetPasswordModule module;
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<ResetPasswordContract.RepositoryContract> repositoryProvider;
  /**
   * dataProvider supplies the Logger handed to the presenter.
   */
  private final Provider<Logger> dataProvider;

  public ResetPasswordModule_ProvidePresenterFactory(ResetPasswordModule module, Provider<Scheduler> schedulerProvider, Provider<ResetPasswordContract.RepositoryContract> repositoryProvider, Provider<Logger> dataProvider) {  
    // These asserts reject null arguments only when assertions are enabled at run time; otherwise
    // a null surfaces later, in get.
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public ResetPasswordContract.PresenterContract get() {  
    // If providePresenter returns null, checkNotNull throws with the given message instead of
    // handing null to a consumer.
    return Preconditions.checkNotNull(module.providePresenter(schedulerProvider.get(), repositoryProvider.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the graph, equivalent to calling the constructor.
   */
  public static Factory<ResetPasswordContract.PresenterContract> create(ResetPasswordModule module, Provider<Scheduler> schedulerProvider, Provider<ResetPasswordContract.RepositoryContract> repositoryProvider, Provider<Logger> dataProvider) {  
    return new ResetPasswordModule_ProvidePresenterFactory(module, schedulerProvider, repositoryProvider, dataProvider);
  }
}
