package com.torletor.app.data.preferences;

import app.preferences2.PreferencesManagerImpl;

import android.content.Context;

import app.support2.Logger2;

import gg.z_2;

import jg.C0_2;

import oe.d_2;

public final class PreferencesManagerImpl_Factory implements d_2<PreferencesManagerImpl> {
  private final d_2<Context> contextProvider;

  private final d_2<z_2> externalScopeProvider;

  /**
   * Both flow fields share the type C0_2, so the compiler cannot tell them apart. Keep the id flow
   * before the data flow in the constructor, create() and newInstance() calls.
   */
  private final d_2<C0_2> currentAccountIdFlowProvider;

  private final d_2<C0_2> currentAccountDataFlowProvider;

  private final d_2<Logger2> loggerProvider;

  private PreferencesManagerImpl_Factory(d_2<Context> contextProvider,
      d_2<z_2> externalScopeProvider,
      d_2<C0_2> currentAccountIdFlowProvider,
      d_2<C0_2> currentAccountDataFlowProvider, d_2<Logger2> loggerProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.currentAccountIdFlowProvider = currentAccountIdFlowProvider;
    this.currentAccountDataFlowProvider = currentAccountDataFlowProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the five d_2 values on each call and builds a new PreferencesManagerImpl. Swapping
   * the two C0_2 arguments here would still compile.
   */
  @Override
  public PreferencesManagerImpl get() {
    return newInstance(contextProvider.get(), externalScopeProvider.get(), currentAccountIdFlowProvider.get(), currentAccountDataFlowProvider.get(), loggerProvider.get());
  }

  public static PreferencesManagerImpl_Factory create(d_2<Context> contextProvider,
      d_2<z_2> externalScopeProvider,
      d_2<C0_2> currentAccountIdFlowProvider,
      d_2<C0_2> currentAccountDataFlowProvider, d_2<Logger2> loggerProvider) {
    return new PreferencesManagerImpl_Factory(contextProvider, externalScopeProvider, currentAccountIdFlowProvider, currentAccountDataFlowProvider, loggerProvider);
  }

  public static PreferencesManagerImpl newInstance(Context context,
      z_2 externalScope, C0_2 currentAccountIdFlow,
      C0_2 currentAccountDataFlow, Logger2 logger) {
    return new PreferencesManagerImpl(context, externalScope, currentAccountIdFlow, currentAccountDataFlow, logger);
  }
}
