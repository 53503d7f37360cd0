/*
 * Builds PremiumFeatureRoadblockDialogViewModel instances for dependency injection from nine
 * providers. get() resolves the two constructor arguments, builds the view model through
 * newInstance, then passes seven more dependencies in through ViewModelInjector setters before
 * returning it. The constructor is private, so create() is the only way to get a factory.
 * newInstance builds the view model straight from already-resolved arguments and skips the setter
 * step.
 */
package com.torletor.app.features.premium.dialog;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.premium.roadblock.PremiumFeatureRoadblockDialogViewModel;
import app.premium.roadblock.PremiumFeatureRoadblockInteractors;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * Nothing is cached here: every get() call resolves each provider once and returns a new view
 * model.
 */
public final class PremiumFeatureRoadblockDialogViewModel_Factory implements Provider<PremiumFeatureRoadblockDialogViewModel> {
  /**
   * Only the first two fields feed the constructor; the other seven are used by the setter calls
   * in get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PremiumFeatureRoadblockInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public PremiumFeatureRoadblockDialogViewModel get() {
    // The view model has to exist before the setters can run, so code in its constructor cannot
    // see any of the values assigned below.
    PremiumFeatureRoadblockDialogViewModel instance = newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
    // Each setter resolves its own provider at this point, in the order shown; if a provider
    // throws partway, the half-injected instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());

    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());

    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());

    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());

    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());

    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());

    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());

    return instance;
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  private PremiumFeatureRoadblockDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumFeatureRoadblockInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Passes the nine providers through in the same order the constructor expects; nothing is
   * resolved here.
   */
  public static PremiumFeatureRoadblockDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PremiumFeatureRoadblockInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new PremiumFeatureRoadblockDialogViewModel_Factory(savedStateHandleProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * The instance returned here has none of the seven setter-injected dependencies; only get()
   * supplies those.
   */
  public static PremiumFeatureRoadblockDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      PremiumFeatureRoadblockInteractors interactors) {
    return new PremiumFeatureRoadblockDialogViewModel(savedStateHandle, interactors);
  }
}
