package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.SearchService;

import retrofit.RestAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calling get() twice gives two distinct SearchService proxies, each built on the adapter the
 * provider returned for that call. Store the result to share one instance.
 */
public final class SearchServiceFactory implements Factory<SearchService> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public SearchServiceFactory(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public SearchService get() {
    return provideSearchService();
  }

  public SearchService provideSearchService() {
    return Preconditions.checkNotNull(module.createSearchService(restAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchService> create(ApiModule module, Provider<RestAdapter> restAdapterProvider) {
    return new SearchServiceFactory(module, restAdapterProvider);
  }
}
