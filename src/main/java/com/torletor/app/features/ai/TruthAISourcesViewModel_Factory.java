/*
 * Supplies TruthAISourcesViewModel instances to the injector. create stores nine providers, and
 * each get reads all of them afresh, so every call yields a new view model built from whatever the
 * providers return at that moment. The first two providers feed the constructor through
 * newInstance; the remaining seven are read in a fixed order, each straight before its
 * ViewModelInjector call.
 */
package com.torletor.app.features.ai;

import app.features.ai.TruthAISourcesViewModel;
import app.search.ai.AISourcesViewModelInteractors;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import appstate.AppStateManager;
import app.navhost.NavHandler;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TruthAISourcesViewModel in two phases. The constructor takes the SavedStateHandle and
 * interactors, then seven shared dependencies are set through ViewModelInjector.
 */
public final class TruthAISourcesViewModel_Factory implements Factory<TruthAISourcesViewModel> {
  /**
   * The SavedStateHandle reaches the view model only through the constructor, so each instance
   * receives the handle the provider returns at the time of its own get call.
   */
  private final Provider savedStateHandleProvider;

  /**
   * Second constructor input; the handle must come before it, matching newInstance's parameter
   * order.
   */
  private final Provider aiInteractorsProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so instances come only from create; both take the same nine providers in the same
   * order.
   */
  private TruthAISourcesViewModel_Factory(Provider savedStateHandleProvider,
      Provider aiInteractorsProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider, Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.aiInteractorsProvider = aiInteractorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public TruthAISourcesViewModel get() {
    // The handle and interactors are fetched in this order and passed positionally; if create
    // received them swapped, these casts would throw ClassCastException before any injection runs.
    TruthAISourcesViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (AISourcesViewModelInteractors) aiInteractorsProvider.get());
    // The seven inject calls follow construction because each needs the instance; if a provider
    // throws or its value fails a cast, the later injections are skipped and no instance is
    // returned.
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    // This NavHandler is app.navhost.NavHandler, matching the images factory, and it is the last
    // dependency set before the instance is returned.
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no provider is read until get.
   */
  public static TruthAISourcesViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider aiInteractorsProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider, Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new TruthAISourcesViewModel_Factory(savedStateHandleProvider, aiInteractorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Uses just the constructor inputs; a view model made here directly does not receive the seven
   * dependencies that get sets through ViewModelInjector.
   */
  public static TruthAISourcesViewModel newInstance(SavedStateHandle savedStateHandle,
      AISourcesViewModelInteractors aiInteractors) {
    return new TruthAISourcesViewModel(savedStateHandle, aiInteractors);
  }
}
