/*
 * Builds AlertsRepository objects from six providers through Dagger's Factory interface, which is
 * itself a javax.inject.Provider. create() stores the providers without resolving them. Each get()
 * asks every provider for its value, in parameter order, and hands the six results to
 * newInstance(), which calls the AlertsRepository constructor. newInstance() can also be called
 * directly with dependencies already in hand, which skips the providers entirely.
 */
package com.torletor.app.features.alerts.repository;

import app.alerts.service.AlertsService;

import app.alerts.repository.AlertsRepository;

import com.torletor.app.data.websocket.TruthWebSocket;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import kotlinx.coroutines.CoroutineScope;

import app.session.SessionManager;

import timeline.TimelineRepository;

public final class AlertsRepository_Factory implements Factory<AlertsRepository> {
  private final Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private final Provider<AlertsService> alertsApiProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Supplies the kotlinx.coroutines scope that the repository receives as its last argument; this
   * factory launches nothing in it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * The constructor is private, so create() is the only way to get a factory. The providers are
   * stored unchecked, so a null provider shows up only as a NullPointerException once get() runs.
   */
  private AlertsRepository_Factory(Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<AlertsService> alertsApiProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
    this.alertsApiProvider = alertsApiProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public AlertsRepository get() {
    // Every call builds a new AlertsRepository. The six provider calls run left to right; if one
    // throws, the later ones are never asked and nothing is built.
    return newInstance(truthUserStreamWebSocketDataSourceProvider.get(), alertsApiProvider.get(), timelineRepositoryProvider.get(), sessionManagerProvider.get(), preferencesManagerProvider.get(), externalScopeProvider.get());
  }

  public static AlertsRepository_Factory create(
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider,
      Provider<AlertsService> alertsApiProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AlertsRepository_Factory(truthUserStreamWebSocketDataSourceProvider, alertsApiProvider, timelineRepositoryProvider, sessionManagerProvider, preferencesManagerProvider, externalScopeProvider);
  }

  public static AlertsRepository newInstance(TruthWebSocket truthUserStreamWebSocketDataSource,
      AlertsService alertsApi, TimelineRepository timelineRepository,
      SessionManager sessionManager, PreferencesManager preferencesManager,
      CoroutineScope externalScope) {
    return new AlertsRepository(truthUserStreamWebSocketDataSource, alertsApi, timelineRepository, sessionManager, preferencesManager, externalScope);
  }
}
