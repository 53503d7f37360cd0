package com.torletor.app.features.tv;

import app.session.SessionManager;

import navhost.Navigator;

import app.tv2.AddDeviceViewModel;

import oe.d_2;

import devicelink.domain.LinkDeviceUseCase;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import navigation.NavHandler;

/**
 * Builds AddDeviceViewModel from three constructor providers, then sets seven base fields. Each
 * get() returns a fresh instance.
 */
public final class AddDeviceViewModel_Factory implements d_2<AddDeviceViewModel> {
  private final d_2<LinkDeviceUseCase> linkDeviceProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<Navigator> navProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  /**
   * This second SessionManager provider feeds the field setter, while the first feeds the
   * constructor. They yield one object only if the binding returns the same instance.
   */
  private final d_2<SessionManager> sessionManagerProvider2;

  private final d_2<NavHandler> navHandlerFieldProvider;

  private AddDeviceViewModel_Factory(d_2<LinkDeviceUseCase> linkDeviceProvider,
      d_2<SessionManager> sessionManagerProvider, d_2<Navigator> navProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2,
      d_2<NavHandler> navHandlerFieldProvider) {
    this.linkDeviceProvider = linkDeviceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navProvider = navProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public AddDeviceViewModel get() {
    // Construction finishes before any setter below runs, so the constructor cannot see the
    // injected base fields.
    AddDeviceViewModel instance = newInstance(linkDeviceProvider.get(), sessionManagerProvider.get(), navProvider.get());
    // Member injection of the base view model fields
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Argument order must match the constructor. The two SessionManager providers share a type, so
   * swapping them compiles unnoticed.
   */
  public static AddDeviceViewModel_Factory create(d_2<LinkDeviceUseCase> linkDeviceProvider,
      d_2<SessionManager> sessionManagerProvider, d_2<Navigator> navProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new AddDeviceViewModel_Factory(linkDeviceProvider, sessionManagerProvider, navProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Constructor stage only. The result lacks the seven field members that get() sets.
   */
  public static AddDeviceViewModel newInstance(LinkDeviceUseCase linkDevice,
      SessionManager sessionManager, Navigator nav) {
    return new AddDeviceViewModel(linkDevice, sessionManager, nav);
  }
}
