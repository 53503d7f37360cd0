package com.torletor.app.data.repository;

import app.session.SessionManager;

import app.data.repository.FeedsRepositoryImpl;
import com.squareup.moshi.Moshi;
import com.torletor.app.data.api.service.feeds.FeedsApi;
import com.torletor.app.data.websocket.TruthWebSocket;

import gg.z_2;

import oe.d_2;

import app.preferences.PreferencesManager;

/**
 * Holds six d_2 references, including the web socket, session manager and external scope.
 * Construction calls none of them.
 */
public final class FeedsRepositoryImpl_Factory implements d_2<FeedsRepositoryImpl> {
  private final d_2<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final d_2<FeedsApi> feedsApiProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<Moshi> moshiProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<z_2> externalScopeProvider;

  private FeedsRepositoryImpl_Factory(
      d_2<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      d_2<FeedsApi> feedsApiProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<Moshi> moshiProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<z_2> externalScopeProvider) {
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
    this.feedsApiProvider = feedsApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Each call resolves all six d_2 values in parameter order and returns a new
   * FeedsRepositoryImpl. Every parameter type is distinct, so a reordered argument list fails to
   * compile instead of silently mixing dependencies.
   */
  @Override
  public FeedsRepositoryImpl get() {
    return newInstance(truthUserStreamWebSocketDataSourceProvider.get(), feedsApiProvider.get(), sessionManagerProvider.get(), moshiProvider.get(), preferencesManagerProvider.get(), externalScopeProvider.get());
  }

  public static FeedsRepositoryImpl_Factory create(
      d_2<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      d_2<FeedsApi> feedsApiProvider, d_2<SessionManager> sessionManagerProvider,
      d_2<Moshi> moshiProvider, d_2<PreferencesManager> preferencesManagerProvider,
      d_2<z_2> externalScopeProvider) {
    return new FeedsRepositoryImpl_Factory(truthUserStreamWebSocketDataSourceProvider, feedsApiProvider, sessionManagerProvider, moshiProvider, preferencesManagerProvider, externalScopeProvider);
  }

  public static FeedsRepositoryImpl newInstance(TruthWebSocket truthUserStreamWebSocketDataSource,
      FeedsApi feedsApi, SessionManager sessionManager, Moshi moshi,
      PreferencesManager preferencesManager, z_2 externalScope) {
    return new FeedsRepositoryImpl(truthUserStreamWebSocketDataSource, feedsApi, sessionManager, moshi, preferencesManager, externalScope);
  }
}
