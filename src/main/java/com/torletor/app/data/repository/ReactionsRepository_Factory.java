package com.torletor.app.data.repository;

import app.status.StatusApi2;

import app.data.repository.ReactionsRepository;

import gg.z_2;

import oe.d_2;

public final class ReactionsRepository_Factory implements d_2<ReactionsRepository> {
  private final d_2<StatusApi2> statusApiServiceProvider;

  private final d_2<z_2> externalScopeProvider;

  private ReactionsRepository_Factory(d_2<StatusApi2> statusApiServiceProvider,
      d_2<z_2> externalScopeProvider) {
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Resolves the StatusApi2 and scope d_2 values on every call. Each call returns a new
   * ReactionsRepository, so callers that need one shared instance must cache it themselves.
   */
  @Override
  public ReactionsRepository get() {
    return newInstance(statusApiServiceProvider.get(), externalScopeProvider.get());
  }

  public static ReactionsRepository_Factory create(
      d_2<StatusApi2> statusApiServiceProvider,
      d_2<z_2> externalScopeProvider) {
    return new ReactionsRepository_Factory(statusApiServiceProvider, externalScopeProvider);
  }

  public static ReactionsRepository newInstance(StatusApi2 statusApiService,
      z_2 externalScope) {
    return new ReactionsRepository(statusApiService, externalScope);
  }
}
