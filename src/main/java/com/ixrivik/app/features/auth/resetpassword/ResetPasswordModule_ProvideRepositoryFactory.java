/*
 * Supplies a repository to the dependency graph. get fetches a logger and a users service from the
 * stored providers and passes them to ResetPasswordModule.provideRepository, so each call creates
 * a new repository instance.
 */
package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordModule_ProvideRepositoryFactory implements Factory<ResetPasswordContract.RepositoryContract> {
  private final ResetPasswordModule module;
  /**
   * dataProvider supplies the Logger, which is passed first, matching provideRepository's
   * parameter order.
   */
  private final Provider<Logger> dataProvider;
  private final Provider<UsersService> usersServiceProvider;

  public ResetPasswordModule_ProvideRepositoryFactory(ResetPasswordModule module, Provider<Logger> dataProvider, Provider<UsersService> usersServiceProvider) {  
    // Null checks apply only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
  }

  @Override
  public ResetPasswordContract.RepositoryContract get() {  
    // A null from provideRepository triggers checkNotNull's exception.
    return Preconditions.checkNotNull(module.provideRepository(dataProvider.get(), usersServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method for the graph, equivalent to the constructor.
   */
  public static Factory<ResetPasswordContract.RepositoryContract> create(ResetPasswordModule module, Provider<Logger> dataProvider, Provider<UsersService> usersServiceProvider) {  
    return new ResetPasswordModule_ProvideRepositoryFactory(module, dataProvider, usersServiceProvider);
  }
}
