package com.torletor.app.features.authenticator.createaccount;

import app.authenticator.createaccount.CreateAccountAppIntegrityViewModel;

import accounts.AccountsApiService;

import analytics.AnalyticsTracker;

import appstate.AppStateManager;

import com.torletor.app.data.repository.CreateAccountRepository;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import nav.NavHandler;

import navigation.Navigator;

import oe.d_2;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

/**
 * Builds CreateAccountAppIntegrityViewModel in two stages. Four dependencies go into the
 * constructor. Seven shared members are then set through ViewModelInjector, in the same order the
 * sibling factories use.
 */
public final class CreateAccountAppIntegrityViewModel_Factory implements d_2<CreateAccountAppIntegrityViewModel> {
  /**
   * Although it is named navHandler, this field holds a Navigator that goes into the constructor.
   * It is separate from navHandlerFieldProvider, which holds a NavHandler injected later.
   */
  private final d_2<Navigator> navHandlerProvider;

  private final d_2<CreateAccountRepository> createAccountRepositoryProvider;

  /**
   * The name says manager, but the type held here is InfoBarController.
   */
  private final d_2<InfoBarController> infoBarManagerProvider;

  /**
   * The type held here is AnalyticsTracker.
   */
  private final d_2<AnalyticsTracker> analyticsProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private CreateAccountAppIntegrityViewModel_Factory(
      d_2<Navigator> navHandlerProvider,
      d_2<CreateAccountRepository> createAccountRepositoryProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AnalyticsTracker> analyticsProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CreateAccountAppIntegrityViewModel get() {
    // All four constructor dependencies have distinct types, so a swapped argument fails to
    // compile. The inject calls below happen only after construction, so the constructor cannot
    // use those members.
    CreateAccountAppIntegrityViewModel instance = newInstance(navHandlerProvider.get(), createAccountRepositoryProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // Every get() asks each source again and returns a new ViewModel.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static CreateAccountAppIntegrityViewModel_Factory create(
      d_2<Navigator> navHandlerProvider,
      d_2<CreateAccountRepository> createAccountRepositoryProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AnalyticsTracker> analyticsProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountAppIntegrityViewModel_Factory(navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Returns a ViewModel with only its four constructor arguments set. The ViewModelInjector
   * members stay unset unless the caller injects them.
   */
  public static CreateAccountAppIntegrityViewModel newInstance(Navigator navHandler,
      CreateAccountRepository createAccountRepository, InfoBarController infoBarManager,
      AnalyticsTracker analytics) {
    return new CreateAccountAppIntegrityViewModel(navHandler, createAccountRepository, infoBarManager, analytics);
  }
}
