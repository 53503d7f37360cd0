/*
 * Builds a CredentialRecoveryMethodViewModel in two phases. get() draws four values (a
 * SavedStateHandle, a NavHandler, an InfoBarManager and an AccountCreationApi) and passes them to
 * the constructor through newInstance. It then draws seven shared dependencies and passes each,
 * with the instance, to a ViewModelInjector method. create is the only way to obtain the factory,
 * since the constructor is private, and it stores the eleven providers without resolving any. Each
 * get() builds a new view model.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import app.account2.AccountCreationApi;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;

import androidx.lifecycle.SavedStateHandle;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialRecoveryMethodViewModel_Factory implements Factory<CredentialRecoveryMethodViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Feeds the constructor's NavHandler. navHandlerFieldProvider has the same type and feeds
   * injectNavHandlerField instead, so each get() draws from both providers.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AccountCreationApi> createAccountApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * NavHandler differs from the imported NavHandler used by the constructor, so
   * the qualified name avoids the clash.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * The parameter order must match create's argument order exactly. The second and last parameters
   * are both Provider<NavHandler>, so a swap compiles and crosses the constructor's handler with
   * the injected field's handler.
   */
  private CredentialRecoveryMethodViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountCreationApi> createAccountApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.createAccountApiServiceProvider = createAccountApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CredentialRecoveryMethodViewModel get() {
    // Only these four values exist while the constructor body runs. The seven below are set after
    // it returns, so constructor code cannot depend on them.
    CredentialRecoveryMethodViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get(), infoBarManagerProvider.get(), createAccountApiServiceProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after every injection finishes. An exception from any provider or
    // ViewModelInjector call leaves get(), and the half-built instance is discarded.
    return instance;
  }

  /**
   * Stores the providers in the given order without calling get() on any of them, so no dependency
   * is created until the factory's get() runs.
   */
  public static CredentialRecoveryMethodViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountCreationApi> createAccountApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CredentialRecoveryMethodViewModel_Factory(savedStateHandleProvider, navHandlerProvider, infoBarManagerProvider, createAccountApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls the constructor with ready values and does nothing else. The view model it returns has
   * none of the seven dependencies that get() injects afterwards.
   */
  public static CredentialRecoveryMethodViewModel newInstance(SavedStateHandle savedStateHandle,
      NavHandler navHandler, InfoBarManager infoBarManager,
      AccountCreationApi createAccountApiService) {
    return new CredentialRecoveryMethodViewModel(savedStateHandle, navHandler, infoBarManager, createAccountApiService);
  }
}
