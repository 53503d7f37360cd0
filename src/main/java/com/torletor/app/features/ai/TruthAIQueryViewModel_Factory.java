/*
 * Supplies TruthAIQueryViewModel objects whose six dependencies all go through the constructor: AI
 * query interactors, an InfoBarManager, a PreferencesManager, a NavHandler, an ApplicationScope
 * and an Android Context. create() stores one provider per dependency, get() reads each of them
 * once and passes the values to newInstance in that same order, and newInstance calls the
 * constructor. Nothing is set after construction, unlike the results view model factory in the
 * same package.
 */
package com.torletor.app.features.ai;

import ai.TruthAIQueryViewModel;

import android.content.Context;

import app.preferences.PreferencesManager;

import di.Provider;

import infobar.InfoBarManager;

import interactors.AIQueryInteractors;

import navigation.NavHandler;

import scope.ApplicationScope;

public final class TruthAIQueryViewModel_Factory implements Provider<TruthAIQueryViewModel> {
  private final Provider<AIQueryInteractors> aiInteractorsProvider;

  /**
   * Read on every get(), so the view model shares an InfoBarManager with other objects only if
   * this provider returns the same instance.
   */
  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<ApplicationScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private TruthAIQueryViewModel_Factory(Provider<AIQueryInteractors> aiInteractorsProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<ApplicationScope> applicationScopeProvider, Provider<Context> contextProvider) {
    this.aiInteractorsProvider = aiInteractorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TruthAIQueryViewModel get() {
    // All six values are passed by position; their types all differ, so providers placed in the
    // wrong order fail to compile.
    return newInstance(aiInteractorsProvider.get(), infoBarManagerProvider.get(), preferencesManagerProvider.get(), navHandlerProvider.get(), applicationScopeProvider.get(), contextProvider.get());
  }

  public static TruthAIQueryViewModel_Factory create(
      Provider<AIQueryInteractors> aiInteractorsProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<ApplicationScope> applicationScopeProvider, Provider<Context> contextProvider) {
    return new TruthAIQueryViewModel_Factory(aiInteractorsProvider, infoBarManagerProvider, preferencesManagerProvider, navHandlerProvider, applicationScopeProvider, contextProvider);
  }

  /**
   * Usable without the provider graph when the six values are already at hand.
   */
  public static TruthAIQueryViewModel newInstance(AIQueryInteractors aiInteractors,
      InfoBarManager infoBarManager, PreferencesManager preferencesManager, NavHandler navHandler,
      ApplicationScope applicationScope, Context context) {
    return new TruthAIQueryViewModel(aiInteractors, infoBarManager, preferencesManager, navHandler, applicationScope, context);
  }
}
