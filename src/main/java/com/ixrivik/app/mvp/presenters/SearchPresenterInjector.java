package com.ixrivik.app.mvp.presenters;

import com.ixrivik.app.data.api.services.SearchService;

/**
 * Fills searchService on an existing SearchPresenter; a null instance throws NullPointerException.
 */
public final class SearchPresenterInjector implements b.a_2<SearchPresenter> {
  private final e.a.a_2<SearchService> searchServiceProvider;

  public SearchPresenterInjector(e.a.a_2<SearchService> searchServiceProvider) {

    // Checked only when assertions are enabled.
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public void a(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchService = searchServiceProvider.b();
  }

  public static b.a_2<SearchPresenter> create(e.a.a_2<SearchService> searchServiceProvider) {
    return new SearchPresenterInjector(searchServiceProvider);
  }
}
