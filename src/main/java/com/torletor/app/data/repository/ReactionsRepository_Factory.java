package com.torletor.app.data.repository;

import app.status.StatusApi2;

import app.data.repository.ReactionsRepository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsRepository_Factory implements Factory<ReactionsRepository> {
  private final Provider<StatusApi2> statusApiServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private ReactionsRepository_Factory(Provider<StatusApi2> statusApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Resolves the StatusApi2 and scope Provider values on every call. Each call returns a new
   * ReactionsRepository, so callers that need one shared instance must cache it themselves.
   */
  @Override
  public ReactionsRepository get() {
    return newInstance(statusApiServiceProvider.get(), externalScopeProvider.get());
  }

  public static ReactionsRepository_Factory create(
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new ReactionsRepository_Factory(statusApiServiceProvider, externalScopeProvider);
  }

  public static ReactionsRepository newInstance(StatusApi2 statusApiService,
      CoroutineScope externalScope) {
    return new ReactionsRepository(statusApiService, externalScope);
  }
}
