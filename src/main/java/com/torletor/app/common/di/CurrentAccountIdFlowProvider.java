/*
 * Supplies the current account id flow. It passes the SessionManager and a CoroutineScope to
 * PreferencesModule, then checks that the resulting StateFlow is not null before returning it.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;

import app.session.SessionManager;

public abstract class CurrentAccountIdFlowProvider implements javax.inject.Provider<StateFlow> {
  public static StateFlow provideCurrentAccountIdFlow(SessionManager sessionManager,
      CoroutineScope appScope) {
    // The scope is passed straight through.
    StateFlow flow = PreferencesModule.INSTANCE.provideCurrentAccountIdFlow(sessionManager, appScope);
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
