/*
 * Produces SearchSuggestionsViewModel objects from a SearchRepository. create stores the d_2 held
 * for the repository, and every get() fetches a repository and builds a new view model through
 * newInstance.
 */
package com.torletor.app.domain.usecase.search;

import app.data.repository.SearchRepository;

import oe.d_2;

import app.search2.SearchSuggestionsViewModel;

public final class PerformSearch_Factory implements d_2 {
  private final d_2 searchRepositoryProvider;

  private PerformSearch_Factory(d_2 searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchSuggestionsViewModel get() {
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }

  public static PerformSearch_Factory create(d_2 searchRepositoryProvider) {
    return new PerformSearch_Factory(searchRepositoryProvider);
  }

  /**
   * Static and needs no supplier, so a caller already holding a repository can build the view
   * model directly.
   */
  public static SearchSuggestionsViewModel newInstance(SearchRepository searchRepository) {
    return new SearchSuggestionsViewModel(searchRepository);
  }
}
