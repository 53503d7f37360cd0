/*
 * Builds AppStateManagerImpl objects from four suppliers of type d_2: a coroutine scope, a session
 * manager, a placeholder repository and an analytics tracker. create() stores the suppliers in a
 * new factory. Each later get() reads all four, casts each result to the type the constructor
 * needs and hands them to newInstance(), which makes the object. The order of the four values is
 * the same in create(), the constructor, get() and newInstance(), and nothing here checks that
 * each supplier was passed in its right slot.
 */
package com.torletor.app.common.navigation;

import app.dispatch.AppStateManagerImpl;

import app.session.SessionManager;

import app.data.repository.PlaceholderRepository;

import analytics.AnalyticsTracker;

import kotlinx.coroutines.CoroutineScope;

import oe.d_2;

/**
 * The factory is itself a d_2, so it can be handed on wherever the four suppliers it holds are
 * accepted.
 */
public final class AppStateManagerImpl_Factory implements d_2 {
  private final d_2 coroutineScopeProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 placeholderRepositoryProvider;

  private final d_2 analyticsProvider;

  /**
   * Private, so create() is the only way to get a factory; the fields are final and set once here.
   */
  private AppStateManagerImpl_Factory(d_2 coroutineScopeProvider,
      d_2 sessionManagerProvider,
      d_2 placeholderRepositoryProvider,
      d_2 analyticsProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.placeholderRepositoryProvider = placeholderRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppStateManagerImpl get() {
    // Every call reads each supplier again and builds a new AppStateManagerImpl, so the parts are
    // shared only if the suppliers return the same objects; a supplier of the wrong kind fails
    // here on its cast.
    return newInstance((CoroutineScope) coroutineScopeProvider.get(), (SessionManager) sessionManagerProvider.get(), (PlaceholderRepository) placeholderRepositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get());
  }

  public static AppStateManagerImpl_Factory create(
      d_2 coroutineScopeProvider,
      d_2 sessionManagerProvider,
      d_2 placeholderRepositoryProvider,
      d_2 analyticsProvider) {
    return new AppStateManagerImpl_Factory(coroutineScopeProvider, sessionManagerProvider, placeholderRepositoryProvider, analyticsProvider);
  }

  public static AppStateManagerImpl newInstance(CoroutineScope coroutineScope,
      SessionManager sessionManager,
      PlaceholderRepository placeholderRepository, AnalyticsTracker analytics) {
    return new AppStateManagerImpl(coroutineScope, sessionManager, placeholderRepository, analytics);
  }
}
