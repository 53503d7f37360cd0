package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverUsernameByPhoneViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarManager;

import navhost.NavEventHandler;

import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import app.selnerel.SelneRelService;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

/**
 * The raw d_2 fields leave the casts in get() as the only type check, so a mismatch throws
 * ClassCastException at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoverUsernameByPhoneViewModel_Factory implements d_2 {
  private final d_2 savedStateHandleProvider;

  // This field is cast to NavHandler for the constructor. navHandlerFieldProvider is separate and
  // is cast to NavEventHandler for field injection.
  private final d_2 navHandlerProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 selneRelApiServiceProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 navHandlerFieldProvider;

  // All eleven parameters have the same type, so the compiler misses a swap. Keep the order
  // identical here and in create().
  private RecoverUsernameByPhoneViewModel_Factory(d_2 savedStateHandleProvider,
      d_2 navHandlerProvider, d_2 infoBarManagerProvider,
      d_2 selneRelApiServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider, d_2 navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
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
  public RecoverUsernameByPhoneViewModel get() {
    // Each call builds a new view model from four fresh get() results, with savedStateHandle
    // first.
    RecoverUsernameByPhoneViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (NavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (SelneRelService) selneRelApiServiceProvider.get());
    // The seven setters run after construction, so the constructor cannot see these values.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavEventHandler) navHandlerFieldProvider.get());
    return instance;
  }

  public static RecoverUsernameByPhoneViewModel_Factory create(
      d_2 savedStateHandleProvider, d_2 navHandlerProvider,
      d_2 infoBarManagerProvider,
      d_2 selneRelApiServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    return new RecoverUsernameByPhoneViewModel_Factory(savedStateHandleProvider, navHandlerProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // This leaves the seven ViewModelInjector fields unset.
  public static RecoverUsernameByPhoneViewModel newInstance(SavedStateHandle savedStateHandle,
      NavHandler navHandler, InfoBarManager infoBarManager,
      SelneRelService selneRelApiService) {
    return new RecoverUsernameByPhoneViewModel(savedStateHandle, navHandler, infoBarManager, selneRelApiService);
  }
}
