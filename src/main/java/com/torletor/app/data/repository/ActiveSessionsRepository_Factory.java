package com.torletor.app.data.repository;

import gg.z_2;

import app.activesessions.ActiveSessionsService;

import app.data.repository.ActiveSessionsRepository;

import oe.d_2;

/**
 * Each get() resolves the scope and service d_2 values and returns a new ActiveSessionsRepository.
 * A null d_2 passed to create() only fails once get() runs.
 */
public final class ActiveSessionsRepository_Factory implements d_2<ActiveSessionsRepository> {
  private final d_2<z_2> externalScopeProvider;

  private final d_2<ActiveSessionsService> activeSessionsServiceProvider;

  private ActiveSessionsRepository_Factory(d_2<z_2> externalScopeProvider,
      d_2<ActiveSessionsService> activeSessionsServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.activeSessionsServiceProvider = activeSessionsServiceProvider;
  }

  @Override
  public ActiveSessionsRepository get() {
    return newInstance(externalScopeProvider.get(), activeSessionsServiceProvider.get());
  }

  public static ActiveSessionsRepository_Factory create(
      d_2<z_2> externalScopeProvider,
      d_2<ActiveSessionsService> activeSessionsServiceProvider) {
    return new ActiveSessionsRepository_Factory(externalScopeProvider, activeSessionsServiceProvider);
  }

  public static ActiveSessionsRepository newInstance(z_2 externalScope,
      ActiveSessionsService activeSessionsService) {
    return new ActiveSessionsRepository(externalScope, activeSessionsService);
  }
}
