/*
 * Produces SearchResultsViewModel objects from a SearchRepository. create keeps the d_2 held for
 * the repository, and get() asks it for one and hands it to newInstance. Each call builds a new
 * view model.
 */
package com.torletor.app.domain.usecase.search;

import app.data.repository.SearchRepository;

import oe.d_2;

import app.search2.SearchResultsViewModel;

public final class PerformSearchNext_Factory implements d_2 {
  private final d_2 searchRepositoryProvider;

  private PerformSearchNext_Factory(d_2 searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchResultsViewModel get() {
    // The cast to SearchRepository is the only type check on what searchRepositoryProvider yields.
    return newInstance((SearchRepository) searchRepositoryProvider.get());
  }

  public static PerformSearchNext_Factory create(d_2 searchRepositoryProvider) {
    return new PerformSearchNext_Factory(searchRepositoryProvider);
  }

  public static SearchResultsViewModel newInstance(SearchRepository searchRepository) {
    return new SearchResultsViewModel(searchRepository);
  }
}
