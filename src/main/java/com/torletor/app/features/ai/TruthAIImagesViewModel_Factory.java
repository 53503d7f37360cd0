/*
 * Builds TruthAIImagesViewModel for dependency injection in two steps. get constructs the view
 * model from the interactors through newInstance, then sets seven more dependencies on it through
 * ViewModelInjector, one provider each. create fixes the eight providers once; every get call
 * reads all of them again, so each call yields a new view model.
 */
package com.torletor.app.features.ai;

import app.common.base.ViewModelInjector;
import app.features.ai.TruthAIImagesViewModel;
import app.search.ai.AIImagesViewModelInteractors;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import appstate.AppStateManager;
import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TruthAIImagesViewModel_Factory implements Factory<TruthAIImagesViewModel> {
  /**
   * The only provider that feeds the constructor; the other seven feed the inject calls in get.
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
   * Private, so instances come only from create, which passes the providers positionally in this
   * same order.
   */
  private TruthAIImagesViewModel_Factory(Provider aiInteractorsProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider, Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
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
  public TruthAIImagesViewModel get() {
    // Construction must come first because every inject call below takes the instance.
    TruthAIImagesViewModel instance = newInstance((AIImagesViewModelInteractors) aiInteractorsProvider.get());
    // The inject calls run in this fixed order, and each casts its provider's result to the
    // parameter type; if a provider throws or yields another type, the later inject calls never
    // run and get returns nothing.
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    // This NavHandler is app.navhost.NavHandler, not the navigation.NavHandler that the screen
    // callbacks use.
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public static TruthAIImagesViewModel_Factory create(
      Provider aiInteractorsProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider, Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    // Order matters: swapping two providers here would make the casts in get throw
    // ClassCastException.
    return new TruthAIImagesViewModel_Factory(aiInteractorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs the constructor alone; a view model built here directly gets none of the seven
   * ViewModelInjector dependencies unless the caller sets them.
   */
  public static TruthAIImagesViewModel newInstance(
      AIImagesViewModelInteractors aiInteractors) {
    return new TruthAIImagesViewModel(aiInteractors);
  }
}
