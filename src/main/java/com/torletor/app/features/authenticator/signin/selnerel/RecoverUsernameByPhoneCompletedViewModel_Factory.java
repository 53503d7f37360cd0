package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverUsernameByPhoneCompletedViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarManager;

import navhost.NavEventHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import app.selnerel.SelneRelService;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

/**
 * Because the fields are raw, a wrong type from any d_2 shows up as ClassCastException inside
 * get(), not at build time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoverUsernameByPhoneCompletedViewModel_Factory implements d_2 {
  // Three fields go to the constructor and seven go to ViewModelInjector after the view model
  // exists.
  private final d_2 savedStateHandleProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 selneRelApiServiceProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 navHandlerFieldProvider;

  // This constructor is private, so callers go through create(). Since every parameter is a d_2,
  // swapped arguments still compile. The order must stay in step with create() and the
  // assignments.
  private RecoverUsernameByPhoneCompletedViewModel_Factory(
      d_2 savedStateHandleProvider,
      d_2 infoBarManagerProvider,
      d_2 selneRelApiServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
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
  public RecoverUsernameByPhoneCompletedViewModel get() {
    // Every get() creates a new view model and reads each d_2 again.
    RecoverUsernameByPhoneCompletedViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (SelneRelService) selneRelApiServiceProvider.get());
    // Injection happens only after the constructor returns, so these seven values are missing
    // during construction.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavEventHandler) navHandlerFieldProvider.get());
    return instance;
  }

  public static RecoverUsernameByPhoneCompletedViewModel_Factory create(
      d_2 savedStateHandleProvider,
      d_2 infoBarManagerProvider,
      d_2 selneRelApiServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    return new RecoverUsernameByPhoneCompletedViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // The result lacks the seven injected fields that get() adds.
  public static RecoverUsernameByPhoneCompletedViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoBarManager infoBarManager,
      SelneRelService selneRelApiService) {
    return new RecoverUsernameByPhoneCompletedViewModel(savedStateHandle, infoBarManager, selneRelApiService);
  }
}
