/*
 * Builds ConfirmPhoneViewModel objects for javax.inject. create() stores nine Providers, and each
 * get() call pulls one value from every Provider. Two of those values go to the view model
 * constructor through newInstance, and the other seven are handed to ViewModelInjector setters on
 * the new object. Constructor arguments are resolved first and setter values afterward, in the
 * fixed order written in get(), so any side effect of a Provider's get() happens in that order.
 * Nothing is cached, so every get() builds a new view model.
 */
package com.torletor.app.features.usersettings.changeemail.confirmphonescreen;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import app.confirmphone.ConfirmPhoneViewModel;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.account2.AccountCreationApi;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

import app.common.base.ViewModelInjector;

/**
 * Instances come only from create(), because the constructor is private. The only state is the
 * nine final Provider references, which are never reassigned.
 */
public final class ConfirmPhoneViewModel_Factory implements Provider<ConfirmPhoneViewModel> {
  private final Provider<AccountCreationApi> createAccountApiProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * No argument is null-checked, so a null Provider is accepted here and only fails with
   * NullPointerException when get() calls it.
   */
  private ConfirmPhoneViewModel_Factory(Provider<AccountCreationApi> createAccountApiProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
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
    // Only AccountCreationApi and InfoBarController reach the constructor, so the
    // ConfirmPhoneViewModel constructor runs before any of the seven values below are set.
    ConfirmPhoneViewModel instance = newInstance(createAccountApiProvider.get(), infoBarManagerProvider.get());
    // Each setter receives a fresh Provider.get() result here. Whether two view models end up
    // sharing one object depends on how that Provider is bound, not on this class.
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
      Provider<AccountCreationApi> createAccountApiProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Arguments are forwarded in constructor order. Every Provider type in this list differs, so a
    // swapped pair would fail to compile.
    return new ConfirmPhoneViewModel_Factory(createAccountApiProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Lets callers that hold plain instances rather than Providers build the view model. Unlike
   * get(), it calls none of the ViewModelInjector setters.
   */
  public static ConfirmPhoneViewModel newInstance(AccountCreationApi createAccountApi,
      InfoBarController infoBarManager) {
    return new ConfirmPhoneViewModel(createAccountApi, infoBarManager);
  }
}
