package com.torletor.app.common.di;

import checks.Preconditions;

import flow.AccountFlow;

import app.session.SessionManager;

public abstract class CurrentAccountDataFlowProvider implements inject.Provider<AccountFlow> {
  /**
   * The session manager is passed unchanged to the module. This class adds only the null check on
   * the result.
   */
  public static AccountFlow provideCurrentAccountDataFlow(SessionManager sessionManager) {
    AccountFlow flow = PreferencesModule.INSTANCE.provideCurrentAccountDataFlow(sessionManager);
    Preconditions.checkNotNullFromProvides(flow);
    return flow;
  }
}
