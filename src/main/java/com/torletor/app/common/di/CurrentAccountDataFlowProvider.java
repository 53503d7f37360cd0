/*
 * Provides the current account's data flow, which PreferencesModule builds from the
 * SessionManager, through a static method that refuses to hand back a null flow.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.StateFlow;

import app.session.SessionManager;

public abstract class CurrentAccountDataFlowProvider implements javax.inject.Provider<StateFlow> {
  public static StateFlow provideCurrentAccountDataFlow(SessionManager sessionManager) {
    StateFlow flow = PreferencesModule.INSTANCE.provideCurrentAccountDataFlow(sessionManager);
    // Dagger's checkNotNullFromProvides throws a NullPointerException on null, so callers never
    // receive a null StateFlow.
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
