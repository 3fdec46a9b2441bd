package com.ixrivik.app.data.api;

import com.ixrivik.app.data.api.services.SearchService;

import retrofit.RestAdapter;

/**
 * Calling b() twice gives two distinct SearchService proxies, each built on the adapter the
 * provider returned for that call. Store the result to share one instance.
 */
public final class SearchServiceFactory implements b.a.a_2<SearchService> {
  private final ApiModule module;
  private final e.a.a_2<RestAdapter> restAdapterProvider;

  public SearchServiceFactory(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public SearchService b() {
    return provideSearchService();
  }

  public SearchService provideSearchService() {
    return b.a.b_2.a(module.createSearchService(restAdapterProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.a_2<SearchService> create(ApiModule module, e.a.a_2<RestAdapter> restAdapterProvider) {
    return new SearchServiceFactory(module, restAdapterProvider);
  }
}
