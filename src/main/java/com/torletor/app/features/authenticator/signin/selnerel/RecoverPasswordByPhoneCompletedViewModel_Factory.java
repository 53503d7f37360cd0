package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverPasswordByPhoneCompletedViewModel;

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
 * The d_2 fields are raw, so the casts in get() are the only type check. A d_2 that yields the
 * wrong type fails with ClassCastException when get() runs, not at build time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoverPasswordByPhoneCompletedViewModel_Factory implements d_2 {
  // The first three fields feed the constructor. The remaining seven are applied afterwards
  // through ViewModelInjector.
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

  // The constructor is private, so create() is the only way to build this factory. Every parameter
  // has the same type, so the compiler cannot catch two swapped arguments. Keep the order
  // identical here, in create() and in the assignments.
  private RecoverPasswordByPhoneCompletedViewModel_Factory(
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
  public RecoverPasswordByPhoneCompletedViewModel get() {
    // Every call to get() builds a new view model and calls get() on each d_2 again.
    RecoverPasswordByPhoneCompletedViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (SelneRelService) selneRelApiServiceProvider.get());
    // These setters run only after the constructor returns, so none of these seven values are
    // available inside the constructor.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavEventHandler) navHandlerFieldProvider.get());
    return instance;
  }

  // The argument order must match the constructor exactly, because a swap still compiles.
  public static RecoverPasswordByPhoneCompletedViewModel_Factory create(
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
    return new RecoverPasswordByPhoneCompletedViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // This builds a view model without the seven injected fields. A caller that uses it directly has
  // to set them through ViewModelInjector.
  public static RecoverPasswordByPhoneCompletedViewModel newInstance(
      SavedStateHandle savedStateHandle, InfoBarManager infoBarManager,
      SelneRelService selneRelApiService) {
    return new RecoverPasswordByPhoneCompletedViewModel(savedStateHandle, infoBarManager, selneRelApiService);
  }
}
