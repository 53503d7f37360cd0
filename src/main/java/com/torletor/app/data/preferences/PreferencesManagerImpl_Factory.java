package com.torletor.app.data.preferences;

import app.preferences2.PreferencesManagerImpl;

import android.content.Context;

import app.support2.Logger;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManagerImpl_Factory implements Factory<PreferencesManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Both flow fields share the type StateFlow, so the compiler cannot tell them apart. Keep the id flow
   * before the data flow in the constructor, create() and newInstance() calls.
   */
  private final Provider<StateFlow> currentAccountIdFlowProvider;

  private final Provider<StateFlow> currentAccountDataFlowProvider;

  private final Provider<Logger> loggerProvider;

  private PreferencesManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<StateFlow> currentAccountIdFlowProvider,
      Provider<StateFlow> currentAccountDataFlowProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.currentAccountIdFlowProvider = currentAccountIdFlowProvider;
    this.currentAccountDataFlowProvider = currentAccountDataFlowProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Resolves the five Provider values on each call and builds a new PreferencesManagerImpl. Swapping
   * the two StateFlow arguments here would still compile.
   */
  @Override
  public PreferencesManagerImpl get() {
    return newInstance(contextProvider.get(), externalScopeProvider.get(), currentAccountIdFlowProvider.get(), currentAccountDataFlowProvider.get(), loggerProvider.get());
  }

  public static PreferencesManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<StateFlow> currentAccountIdFlowProvider,
      Provider<StateFlow> currentAccountDataFlowProvider, Provider<Logger> loggerProvider) {
    return new PreferencesManagerImpl_Factory(contextProvider, externalScopeProvider, currentAccountIdFlowProvider, currentAccountDataFlowProvider, loggerProvider);
  }

  public static PreferencesManagerImpl newInstance(Context context,
      CoroutineScope externalScope, StateFlow currentAccountIdFlow,
      StateFlow currentAccountDataFlow, Logger logger) {
    return new PreferencesManagerImpl(context, externalScope, currentAccountIdFlow, currentAccountDataFlow, logger);
  }
}
