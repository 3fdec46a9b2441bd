package com.ixrivik.app.features.auth.resetpassword;

import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.logging.Logger;

public final class ResetPasswordModule_ProvideRepositoryFactory implements b.a.a_2<ResetPasswordContract.RepositoryContract> {
  private final ResetPasswordModule module;
  private final e.a.a_2<Logger> dataProvider;
  private final e.a.a_2<UsersService> usersServiceProvider;

  /**
   * These asserts only run when assertions are enabled. Otherwise a null argument is stored as is.
   */
  public ResetPasswordModule_ProvideRepositoryFactory(ResetPasswordModule module, e.a.a_2<Logger> dataProvider, e.a.a_2<UsersService> usersServiceProvider) {  
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert usersServiceProvider != null;
    this.usersServiceProvider = usersServiceProvider;
  }

  @Override
  public ResetPasswordContract.RepositoryContract b() {
    return get();
  }

  public ResetPasswordContract.RepositoryContract get() {  
    // A new repository is built on each call. Logger comes first and the users service second,
    // matching provideRepository's parameter order. A null from the module is rejected with the
    // message shown.
    return b.a.b_2.a(module.provideRepository(dataProvider.b(), usersServiceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<ResetPasswordContract.RepositoryContract> create(ResetPasswordModule module, e.a.a_2<Logger> dataProvider, e.a.a_2<UsersService> usersServiceProvider) {  
    return new ResetPasswordModule_ProvideRepositoryFactory(module, dataProvider, usersServiceProvider);
  }
}
