/*
 * Builds the AppStateManager from a coroutine scope, the session manager, a PlaceholderRepository
 * and an analytics tracker, all handed straight to AppModule in the order they arrive.
 */
package com.torletor.app.common.di;

import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import app.data.repository.PlaceholderRepository;
import app.session.SessionManager;

public abstract class AppStateManagerFactory implements Provider {
  public static AppStateManager provideAppStateManager(CoroutineScope coroutineScope,
      SessionManager sessionManager, PlaceholderRepository statusDraftRepository,
      AnalyticsTracker analyticsTracker) {
    AppStateManager result = AppModule.INSTANCE.provideAppStateManager(coroutineScope, sessionManager, statusDraftRepository, analyticsTracker);
    // Throws NullPointerException rather than returning null, so nothing receives a null
    // AppStateManager from this method.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
