package com.torletor.app.features.authenticator.signin.selnerel;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.selnerel.SelneRelService;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SelneRelByEmailCompletedFragment on each get() call. Three dependencies go
 * through the constructor, and seven shared ones are set afterwards through ViewModelInjector.
 */
public final class SelneRelByEmailCompletedViewModel_Factory implements Factory<SelneRelByEmailCompletedFragment> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<SelneRelService> selneRelApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This is the only navigation handler this factory supplies. It is NavHandler, set as
   * a field; no NavHandler reaches the constructor.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  private SelneRelByEmailCompletedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.selneRelApiServiceProvider = selneRelApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public SelneRelByEmailCompletedFragment get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. Fields set
    // by the inject calls below are still unset while the constructor runs.
    SelneRelByEmailCompletedFragment instance = newInstance(savedStateHandleProvider.get(), infoBarManagerProvider.get(), selneRelApiServiceProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Each Provider parameter has a distinct type argument, so passing them in the wrong order fails
   * to compile.
   */
  public static SelneRelByEmailCompletedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new SelneRelByEmailCompletedViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructor injection only. The returned instance has none of the seven shared fields set,
   * unlike one from get().
   */
  public static SelneRelByEmailCompletedFragment newInstance(
      SavedStateHandle savedStateHandle, InfoBarManager infoBarManager,
      SelneRelService selneRelApiService) {
    return new SelneRelByEmailCompletedFragment(savedStateHandle, infoBarManager, selneRelApiService);
  }
}
