/*
 * Provides SearchRepository instances through Dagger's Factory. create() captures a
 * coroutine-scope Provider and a SearchApiService Provider, and get() resolves both and returns a
 * new repository through newInstance().
 */
package com.torletor.app.data.repository;

import app.search.SearchApiService;

import app.data.repository.SearchRepository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<SearchApiService> searchApiServiceProvider;

  private SearchRepository_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<SearchApiService> searchApiServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.searchApiServiceProvider = searchApiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    // The scope comes first and then the service, matching the constructor, so if the scope
    // Provider throws, the service Provider is not called.
    return newInstance(externalScopeProvider.get(), searchApiServiceProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<SearchApiService> searchApiServiceProvider) {
    return new SearchRepository_Factory(externalScopeProvider, searchApiServiceProvider);
  }

  /**
   * A static path for already-resolved values that makes no null check and creates a new
   * repository on each call.
   */
  public static SearchRepository newInstance(CoroutineScope externalScope,
      SearchApiService searchApiService) {
    return new SearchRepository(externalScope, searchApiService);
  }
}
