package com.torletor.app.data.repository;

import app.search.SearchApiService;

import app.data.repository.SearchRepository;

import gg.z_2;

import oe.d_2;

public final class SearchRepository_Factory implements d_2<SearchRepository> {
  private final d_2<z_2> externalScopeProvider;

  private final d_2<SearchApiService> searchApiServiceProvider;

  /**
   * Private, so create() is the only entry point. Each later get() resolves the scope before the
   * service and builds a new SearchRepository.
   */
  private SearchRepository_Factory(d_2<z_2> externalScopeProvider,
      d_2<SearchApiService> searchApiServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.searchApiServiceProvider = searchApiServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(externalScopeProvider.get(), searchApiServiceProvider.get());
  }

  public static SearchRepository_Factory create(
      d_2<z_2> externalScopeProvider,
      d_2<SearchApiService> searchApiServiceProvider) {
    return new SearchRepository_Factory(externalScopeProvider, searchApiServiceProvider);
  }

  public static SearchRepository newInstance(z_2 externalScope,
      SearchApiService searchApiService) {
    return new SearchRepository(externalScope, searchApiService);
  }
}
