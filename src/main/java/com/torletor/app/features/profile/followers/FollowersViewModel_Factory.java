package com.torletor.app.features.profile.followers;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import appstate.AppStateManager;
import app.groups.GroupRelationshipStore;
import navigation.NavHandler;
import app.preferences.PreferencesManager;
import app.session.SessionManager;

import androidx.lifecycle.SavedStateHandle;

import followers.FollowersViewModel;

import infobar.InfoBarController;

import base.ViewModelInjector_MembersInjector;

import oe.d_2;

/**
 * Builds a FollowersViewModel from eleven providers. Every provider is read again on each get(),
 * so each call returns a new view model.
 */
public final class FollowersViewModel_Factory implements d_2 {
  private final d_2 savedStateHandleProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 accountsApiServiceProvider2;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider2;

  private final d_2 navHandlerFieldProvider;

  /**
   * All parameters share the type d_2, so two swapped arguments still compile. The order here must
   * match create() and the casts in get().
   */
  private FollowersViewModel_Factory(d_2 savedStateHandleProvider,
      d_2 accountsApiServiceProvider,
      d_2 infoBarManagerProvider,
      d_2 sessionManagerProvider,
      d_2 accountsApiServiceProvider2,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider2, d_2 navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public FollowersViewModel get() {
    // The four constructor dependencies are passed first. The seven fields below are set only
    // after the constructor returns, so the constructor must not rely on them.
    FollowersViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (AccountsApiService) accountsApiServiceProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (SessionManager) sessionManagerProvider.get());
    // AccountsApiService and SessionManager come from different providers for the constructor and
    // for field injection, so this class does not make them the same object. A provider bound to
    // the wrong type throws ClassCastException at these casts, not in create().
    ViewModelInjector_MembersInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider2.get());
    ViewModelInjector_MembersInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector_MembersInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector_MembersInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector_MembersInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector_MembersInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  public static FollowersViewModel_Factory create(
      d_2 savedStateHandleProvider,
      d_2 accountsApiServiceProvider,
      d_2 infoBarManagerProvider,
      d_2 sessionManagerProvider,
      d_2 accountsApiServiceProvider2,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider2,
      d_2 navHandlerFieldProvider) {
    return new FollowersViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, infoBarManagerProvider, sessionManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * This skips field injection. A view model built only through this method has none of the seven
   * injected fields set.
   */
  public static FollowersViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsApiService accountsApiService, InfoBarController infoBarManager,
      SessionManager sessionManager) {
    return new FollowersViewModel(savedStateHandle, accountsApiService, infoBarManager, sessionManager);
  }
}
