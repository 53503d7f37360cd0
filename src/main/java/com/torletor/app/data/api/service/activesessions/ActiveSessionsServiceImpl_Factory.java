package com.torletor.app.data.api.service.activesessions;

import app.activesessions.ActiveSessionsServiceImpl;

import oe.d_2;

/**
 * Builds a new ActiveSessionsServiceImpl from the stored provider on every get().
 */
public final class ActiveSessionsServiceImpl_Factory implements d_2 {
  private final d_2<ActiveSessionsApi> activeSessionsApiProvider;

  @Override
  public ActiveSessionsServiceImpl get() {
    // The provider is resolved on each call and its result is not kept. A null provider throws
    // here, not in create().
    return newInstance(activeSessionsApiProvider.get());
  }

  private ActiveSessionsServiceImpl_Factory(
      d_2<ActiveSessionsApi> activeSessionsApiProvider) {
    this.activeSessionsApiProvider = activeSessionsApiProvider;
  }

  public static ActiveSessionsServiceImpl_Factory create(
      d_2<ActiveSessionsApi> activeSessionsApiProvider) {
    return new ActiveSessionsServiceImpl_Factory(activeSessionsApiProvider);
  }

  public static ActiveSessionsServiceImpl newInstance(ActiveSessionsApi activeSessionsApi) {
    return new ActiveSessionsServiceImpl(activeSessionsApi);
  }
}
