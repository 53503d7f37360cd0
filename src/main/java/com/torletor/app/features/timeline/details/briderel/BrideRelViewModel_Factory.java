package com.torletor.app.features.timeline.details.briderel;

import app.status.StatusApi2;

import app.briderel.BrideRelViewModel;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import navigation.NavHandler;

import oe.d_2;

/**
 * Each get() call returns a new BrideRelViewModel. Three dependencies go through its
 * constructor, and the remaining seven are applied afterwards through ViewModelInjector.
 */
public final class BrideRelViewModel_Factory implements d_2<BrideRelViewModel> {
  private final d_2<SavedStateHandle> savedStateHandleProvider;

  private final d_2<StatusApi2> statusApiServiceProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  @Override
  public BrideRelViewModel get() {
    // The instance must exist before the setters below can run. Values passed through
    // ViewModelInjector therefore arrive only after the constructor has finished and cannot be
    // used inside it.
    BrideRelViewModel instance = newInstance(savedStateHandleProvider.get(), statusApiServiceProvider.get(), infoBarManagerProvider.get());
    // get() is called on every one of these fields once for each BrideRelViewModel built, in
    // the order shown.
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
   * Private, so create is the only way in. Arguments are positional and must keep the same order
   * as create and the assignments below.
   */
  private BrideRelViewModel_Factory(d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<StatusApi2> statusApiServiceProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  public static BrideRelViewModel_Factory create(d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<StatusApi2> statusApiServiceProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new BrideRelViewModel_Factory(savedStateHandleProvider, statusApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor. An instance built here misses the seven ViewModelInjector setters,
   * so none of those values come from this factory.
   */
  public static BrideRelViewModel newInstance(SavedStateHandle savedStateHandle,
      StatusApi2 statusApiService, InfoBarController infoBarManager) {
    return new BrideRelViewModel(savedStateHandle, statusApiService, infoBarManager);
  }
}
