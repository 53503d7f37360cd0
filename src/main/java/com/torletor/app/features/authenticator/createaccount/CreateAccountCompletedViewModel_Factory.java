package com.torletor.app.features.authenticator.createaccount;

import app.authenticator.createaccount.CreateAccountCompletedViewModel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import app.groups.GroupRelationshipStore;

import app.common.base.ViewModelInjector;

import nav.NavHandler;

import oe.d_2;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

/**
 * Builds CreateAccountCompletedViewModel in two stages. A SavedStateHandle and a
 * TruthAppAuthStateManager go into the constructor. Seven shared members are then set through
 * ViewModelInjector.
 */
public final class CreateAccountCompletedViewModel_Factory implements d_2<CreateAccountCompletedViewModel> {
  /**
   * The SavedStateHandle is a constructor argument, so the ViewModel can read saved state while it
   * is being constructed. The injected members below are not yet set at that point.
   */
  private final d_2<SavedStateHandle> savedStateHandleProvider;

  private final d_2<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private CreateAccountCompletedViewModel_Factory(d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CreateAccountCompletedViewModel get() {
    // Every get() fetches a SavedStateHandle again, and each call yields a new ViewModel. The
    // inject calls follow construction and must stay after it, because they need the instance.
    CreateAccountCompletedViewModel instance = newInstance(savedStateHandleProvider.get(), truthAppAuthStateManagerProvider.get());
    // These seven members are set in the same order the sibling factories use.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static CreateAccountCompletedViewModel_Factory create(
      d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountCompletedViewModel_Factory(savedStateHandleProvider, truthAppAuthStateManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Returns a ViewModel with only its two constructor arguments set. The ViewModelInjector members
   * stay unset unless the caller injects them.
   */
  public static CreateAccountCompletedViewModel newInstance(SavedStateHandle savedStateHandle,
      TruthAppAuthStateManager truthAppAuthStateManager) {
    return new CreateAccountCompletedViewModel(savedStateHandle, truthAppAuthStateManager);
  }
}
