/*
 * Supplies ActiveSessionsRepository instances through Dagger's Factory interface. create()
 * captures a scope Provider and a service Provider, and get() resolves both and hands the values
 * to newInstance(), which calls the repository constructor.
 */
package com.torletor.app.data.repository;

import kotlinx.coroutines.CoroutineScope;

import app.activesessions.ActiveSessionsService;

import app.data.repository.ActiveSessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves the scope and service Provider values and returns a new ActiveSessionsRepository.
 * A null Provider passed to create() only fails once get() runs.
 */
public final class ActiveSessionsRepository_Factory implements Factory<ActiveSessionsRepository> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<ActiveSessionsService> activeSessionsServiceProvider;

  /**
   * Parameter order matches newInstance(): scope first, service second.
   */
  private ActiveSessionsRepository_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<ActiveSessionsService> activeSessionsServiceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.activeSessionsServiceProvider = activeSessionsServiceProvider;
  }

  @Override
  public ActiveSessionsRepository get() {
    // The scope is resolved before the service, so if the scope Provider throws, the service
    // Provider is never called.
    return newInstance(externalScopeProvider.get(), activeSessionsServiceProvider.get());
  }

  public static ActiveSessionsRepository_Factory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ActiveSessionsService> activeSessionsServiceProvider) {
    return new ActiveSessionsRepository_Factory(externalScopeProvider, activeSessionsServiceProvider);
  }

  /**
   * Static, so callers already holding both values can build a repository directly, with no
   * Provider or factory involved.
   */
  public static ActiveSessionsRepository newInstance(CoroutineScope externalScope,
      ActiveSessionsService activeSessionsService) {
    return new ActiveSessionsRepository(externalScope, activeSessionsService);
  }
}
