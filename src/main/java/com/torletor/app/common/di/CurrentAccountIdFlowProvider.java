package com.torletor.app.common.di;

import checks.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import flow.AccountFlow;

import app.session.SessionManager;

public abstract class CurrentAccountIdFlowProvider implements inject.Provider<AccountFlow> {
  /**
   * Both arguments are passed unchanged to the module. This class adds only the null check on the
   * returned flow.
   */
  public static AccountFlow provideCurrentAccountIdFlow(SessionManager sessionManager,
      CoroutineScope appScope) {
    AccountFlow flow = PreferencesModule.INSTANCE.provideCurrentAccountIdFlow(sessionManager, appScope);
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
