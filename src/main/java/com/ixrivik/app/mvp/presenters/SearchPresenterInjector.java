/*
 * Sets SearchPresenter's searchService from a Provider, calling get() once per injectMembers call;
 * create builds the same injector as the constructor.
 */
package com.ixrivik.app.mvp.presenters;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.data.api.services.SearchService;

public final class SearchPresenterInjector implements MembersInjector<SearchPresenter> {
  private final Provider<SearchService> searchServiceProvider;

  public SearchPresenterInjector(Provider<SearchService> searchServiceProvider) {

    // Checked only when assertions are enabled, so a null provider otherwise shows up at the first
    // injection.
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchService = searchServiceProvider.get();
  }

  public static MembersInjector<SearchPresenter> create(Provider<SearchService> searchServiceProvider) {
    return new SearchPresenterInjector(searchServiceProvider);
  }
}
