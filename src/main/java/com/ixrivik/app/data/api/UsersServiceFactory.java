package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.UsersService;

import retrofit.RestAdapter;

/**
 * Each call yields a fresh UsersService proxy on the adapter obtained from restAdapterProvider.
 * This class holds no instance between calls.
 */
public final class UsersServiceFactory implements b.a.a_2<UsersService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public UsersServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public UsersService b() {
    return provideUsersService();
  }

  public UsersService provideUsersService() {
    return b.a.b_2.a(module.createUsersService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<UsersService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new UsersServiceFactory(module, restAdapterProvider);
  }
}
