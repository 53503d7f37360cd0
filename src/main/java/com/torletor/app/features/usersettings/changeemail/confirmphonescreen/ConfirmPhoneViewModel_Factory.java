package com.torletor.app.features.usersettings.changeemail.confirmphonescreen;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import app.confirmphone.ConfirmPhoneViewModel;

import di.InstanceProvider;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import navigation.NavHandler;

import app.preferences.PreferencesManager;

import app.account2.AccountCreationApi;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

import app.common.base.ViewModelInjector;

/**
 * Builds a new ConfirmPhoneViewModel on every get(). It keeps providers rather than instances, so
 * each dependency is fetched at build time, not when the factory is created.
 */
public final class ConfirmPhoneViewModel_Factory implements InstanceProvider<ConfirmPhoneViewModel> {
  private final InstanceProvider<AccountCreationApi> createAccountApiProvider;

  private final InstanceProvider<InfoBarController> infoBarManagerProvider;

  private final InstanceProvider<AccountsApiService> accountsApiServiceProvider;

  private final InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceProvider<PreferencesManager> preferencesManagerProvider;

  private final InstanceProvider<AppStateManager> appStateManagerProvider;

  private final InstanceProvider<SessionManager> sessionManagerProvider;

  private final InstanceProvider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only through create(). Arguments are positional, so the order here
   * must match the order in create().
   */
  private ConfirmPhoneViewModel_Factory(InstanceProvider<AccountCreationApi> createAccountApiProvider,
      InstanceProvider<InfoBarController> infoBarManagerProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
    this.createAccountApiProvider = createAccountApiProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ConfirmPhoneViewModel get() {
    // Only the account creation API and the info bar go through the constructor. The remaining
    // seven are set afterwards, so the constructor body cannot rely on them.
    ConfirmPhoneViewModel instance = newInstance(createAccountApiProvider.get(), infoBarManagerProvider.get());
    // The setters run only after construction. If a provider throws partway, the half-filled
    // instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static ConfirmPhoneViewModel_Factory create(
      InstanceProvider<AccountCreationApi> createAccountApiProvider,
      InstanceProvider<InfoBarController> infoBarManagerProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
    return new ConfirmPhoneViewModel_Factory(createAccountApiProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Passes only the constructor dependencies. When this is called directly instead of get(), the
   * ViewModelInjector fields stay unset.
   */
  public static ConfirmPhoneViewModel newInstance(AccountCreationApi createAccountApi,
      InfoBarController infoBarManager) {
    return new ConfirmPhoneViewModel(createAccountApi, infoBarManager);
  }
}
