package com.torletor.app.common.di;

import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import checks.DarkIconHolder;
import kotlinx.coroutines.CoroutineScope;
import providers.InstanceProvider;
import app.data.repository.PlaceholderRepository;
import app.session.SessionManager;

/**
 * Forwards the scope, session manager, repository and analytics tracker unchanged, in this order,
 * and verifies the result.
 */
public abstract class AppStateManagerFactory implements InstanceProvider {
  public static AppStateManager provideAppStateManager(CoroutineScope coroutineScope,
      SessionManager sessionManager, PlaceholderRepository statusDraftRepository,
      AnalyticsTracker analyticsTracker) {
    AppStateManager result = AppModule.INSTANCE.provideAppStateManager(coroutineScope, sessionManager, statusDraftRepository, analyticsTracker);
    DarkIconHolder.verify(result);
    return result;
  }
}
