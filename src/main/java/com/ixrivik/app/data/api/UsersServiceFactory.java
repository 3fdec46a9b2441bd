/*
 * Produces a UsersService on each get() by fetching an adapter from restAdapterProvider and
 * passing it to ApiModule.createUsersService. Results are not cached, so repeated calls give
 * distinct proxies. The asserts guard against null arguments only when assertions are enabled, and
 * checkNotNull throws if the module returns null.
 */
package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.UsersService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersServiceFactory implements Factory<UsersService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public UsersServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public UsersService get() {
    return provideUsersService();
  }

  public UsersService provideUsersService() {
    return Preconditions.checkNotNull(module.createUsersService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new UsersServiceFactory(module, restAdapterProvider);
  }
}
