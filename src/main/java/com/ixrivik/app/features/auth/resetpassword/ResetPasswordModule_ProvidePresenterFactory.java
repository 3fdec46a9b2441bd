package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.data.logging.Logger;

public final class ResetPasswordModule_ProvidePresenterFactory implements b.a.a_2<ResetPasswordContract.PresenterContract> {
  private final ResetPasswordModule module;
  private final e.a.a_2<h.e_2> schedulerProvider;
  private final e.a.a_2<ResetPasswordContract.RepositoryContract> repositoryProvider;
  private final e.a.a_2<Logger> dataProvider;

  /**
   * These null checks only run with assertions enabled.
   */
  public ResetPasswordModule_ProvidePresenterFactory(ResetPasswordModule module, e.a.a_2<h.e_2> schedulerProvider, e.a.a_2<ResetPasswordContract.RepositoryContract> repositoryProvider, e.a.a_2<Logger> dataProvider) {  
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
  public ResetPasswordContract.PresenterContract b() {
    return get();
  }

  public ResetPasswordContract.PresenterContract get() {  
    // The arguments follow providePresenter's order: scheduler, repository, then the logger from
    // dataProvider. Each call asks the repository provider again and builds a new presenter. A
    // null result is rejected.
    return b.a.b_2.a(module.providePresenter(schedulerProvider.b(), repositoryProvider.b(), dataProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<ResetPasswordContract.PresenterContract> create(ResetPasswordModule module, e.a.a_2<h.e_2> schedulerProvider, e.a.a_2<ResetPasswordContract.RepositoryContract> repositoryProvider, e.a.a_2<Logger> dataProvider) {  
    return new ResetPasswordModule_ProvidePresenterFactory(module, schedulerProvider, repositoryProvider, dataProvider);
  }
}
