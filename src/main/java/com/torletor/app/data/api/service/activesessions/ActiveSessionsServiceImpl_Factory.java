/*
 * Supplies ActiveSessionsServiceImpl objects: create wraps a provider of ActiveSessionsApi, and
 * each get() asks that provider for an API and passes it to newInstance, which constructs a new
 * service.
 */
package com.torletor.app.data.api.service.activesessions;

import app.activesessions.ActiveSessionsServiceImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActiveSessionsServiceImpl_Factory implements Factory {
  private final Provider<ActiveSessionsApi> activeSessionsApiProvider;

  @Override
  public ActiveSessionsServiceImpl get() {
    return newInstance(activeSessionsApiProvider.get());
  }

  private ActiveSessionsServiceImpl_Factory(
      Provider<ActiveSessionsApi> activeSessionsApiProvider) {
    this.activeSessionsApiProvider = activeSessionsApiProvider;
  }

  public static ActiveSessionsServiceImpl_Factory create(
      Provider<ActiveSessionsApi> activeSessionsApiProvider) {
    return new ActiveSessionsServiceImpl_Factory(activeSessionsApiProvider);
  }

  /**
   * Builds the service straight from an API value, bypassing the provider; get() funnels through
   * here, so both paths construct it the same way.
   */
  public static ActiveSessionsServiceImpl newInstance(ActiveSessionsApi activeSessionsApi) {
    return new ActiveSessionsServiceImpl(activeSessionsApi);
  }
}
