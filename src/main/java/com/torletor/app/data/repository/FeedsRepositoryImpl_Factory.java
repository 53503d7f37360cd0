/*
 * Turns six dependency Providers into FeedsRepositoryImpl instances. create() stores them through
 * the private constructor, and get() resolves each one and passes the values to newInstance(),
 * which calls the repository constructor directly. Unlike most sibling factories, it implements
 * javax.inject.Provider rather than Dagger's Factory.
 */
package com.torletor.app.data.repository;

import app.session.SessionManager;

import app.data.repository.FeedsRepositoryImpl;
import com.squareup.moshi.Moshi;
import com.torletor.app.data.api.service.feeds.FeedsApi;
import com.torletor.app.data.websocket.TruthWebSocket;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

/**
 * Holds six Provider references, including the web socket, session manager and external scope.
 * Construction calls none of them.
 */
public final class FeedsRepositoryImpl_Factory implements Provider<FeedsRepositoryImpl> {
  /**
   * Holds a Provider of TruthWebSocket that each get() asks again, so whether the feeds share one
   * socket depends on that Provider.
   */
  private final Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  /**
   * Like every field here, it is final and set once in the constructor, so the factory never swaps
   * a Provider after creation.
   */
  private final Provider<FeedsApi> feedsApiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The scope is resolved last in get(), after the socket, API, session, Moshi and preferences
   * Providers have all been called.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Private, and reached only through create(), which passes its arguments on in the same order.
   */
  private FeedsRepositoryImpl_Factory(
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<FeedsApi> feedsApiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Moshi> moshiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
    this.feedsApiProvider = feedsApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  /**
   * Each call resolves all six Provider values in parameter order and returns a new
   * FeedsRepositoryImpl. Every parameter type is distinct, so a reordered argument list fails to
   * compile instead of silently mixing dependencies.
   */
  @Override
  public FeedsRepositoryImpl get() {
    return newInstance(truthUserStreamWebSocketDataSourceProvider.get(), feedsApiProvider.get(), sessionManagerProvider.get(), moshiProvider.get(), preferencesManagerProvider.get(), externalScopeProvider.get());
  }

  public static FeedsRepositoryImpl_Factory create(
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<FeedsApi> feedsApiProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Moshi> moshiProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new FeedsRepositoryImpl_Factory(truthUserStreamWebSocketDataSourceProvider, feedsApiProvider, sessionManagerProvider, moshiProvider, preferencesManagerProvider, externalScopeProvider);
  }

  /**
   * A static entry that skips every Provider. Callers passing already-built values get a new
   * repository on each call, with no null checks.
   */
  public static FeedsRepositoryImpl newInstance(TruthWebSocket truthUserStreamWebSocketDataSource,
      FeedsApi feedsApi, SessionManager sessionManager, Moshi moshi,
      PreferencesManager preferencesManager, CoroutineScope externalScope) {
    return new FeedsRepositoryImpl(truthUserStreamWebSocketDataSource, feedsApi, sessionManager, moshi, preferencesManager, externalScope);
  }
}
