package com.torletor.app.features.timeline.details.likedby;

import app.status.StatusApi2;

import app.likedby.LikedByViewModel;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import navigation.NavHandler;

import infobar.InfoBarController;

import oe.d_2;

/**
 * Each get() call returns a new LikedByViewModel. Only three dependencies go through the
 * constructor; the other seven are set afterwards through ViewModelInjector.
 */
public final class LikedByViewModel_Factory implements d_2<LikedByViewModel> {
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
  public LikedByViewModel get() {
    // Construction has to come first because every ViewModelInjector setter needs the instance.
    // The seven values set below therefore reach it only after its constructor has returned, and
    // the constructor cannot rely on them.
    LikedByViewModel instance = newInstance(savedStateHandleProvider.get(), statusApiServiceProvider.get(), infoBarManagerProvider.get());
    // get() is called on each of these fields once for every LikedByViewModel built, in the order
    // listed here.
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
   * Private, so instances come only from create. The parameter order must match create and the
   * field assignments, since every argument is positional.
   */
  private LikedByViewModel_Factory(d_2<SavedStateHandle> savedStateHandleProvider,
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

  public static LikedByViewModel_Factory create(d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<StatusApi2> statusApiServiceProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new LikedByViewModel_Factory(savedStateHandleProvider, statusApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls the constructor only. An instance made here skips the seven ViewModelInjector setters,
   * so this factory never sets those values on it.
   */
  public static LikedByViewModel newInstance(SavedStateHandle savedStateHandle,
      StatusApi2 statusApiService, InfoBarController infoBarManager) {
    return new LikedByViewModel(savedStateHandle, statusApiService, infoBarManager);
  }
}
