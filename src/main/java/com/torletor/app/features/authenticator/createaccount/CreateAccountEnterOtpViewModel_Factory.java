package com.torletor.app.features.authenticator.createaccount;

import signup.CreateAccountEnterOtpViewModel;

import navigation.NavigationHandler;

import navhost.NavHandler;

import analytics.AnalyticsTracker;

import com.torletor.app.data.repository.CreateAccountRepository;

import infobar.InfoBarManager;

import api.AccountsApiService;

import inject.InstanceProvider;

import app.common.base.ViewModelInjector;

import relationships.UserRelationshipsCache;

import groups.GroupRelationshipsCache;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

/**
 * Builds a CreateAccountEnterOtpViewModel from four constructor arguments. It then sets seven more
 * values on it through ViewModelInjector before returning it.
 */
public final class CreateAccountEnterOtpViewModel_Factory implements InstanceProvider<CreateAccountEnterOtpViewModel> {
  /**
   * Providers are kept instead of values, so every get() asks each provider again. Any sharing of
   * dependencies between view models depends only on those providers.
   */
  private final InstanceProvider<NavigationHandler> navHandlerProvider;

  private final InstanceProvider<CreateAccountRepository> createAccountRepositoryProvider;

  private final InstanceProvider<InfoBarManager> infoBarManagerProvider;

  private final InstanceProvider<AnalyticsTracker> analyticsProvider;

  private final InstanceProvider<AccountsApiService> accountsApiServiceProvider;

  private final InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceProvider<GroupRelationshipsCache> groupRelationshipsCacheProvider;

  private final InstanceProvider<PreferencesManager> preferencesManagerProvider;

  private final InstanceProvider<AppStateManager> appStateManagerProvider;

  private final InstanceProvider<SessionManager> sessionManagerProvider;

  private final InstanceProvider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come from create(). Providers are stored without a null check, so a null
   * one throws a NullPointerException at the first get().
   */
  private CreateAccountEnterOtpViewModel_Factory(InstanceProvider<NavigationHandler> navHandlerProvider,
      InstanceProvider<CreateAccountRepository> createAccountRepositoryProvider,
      InstanceProvider<InfoBarManager> infoBarManagerProvider, InstanceProvider<AnalyticsTracker> analyticsProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipsCache> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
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
  public CreateAccountEnterOtpViewModel get() {
    // The setters below need an existing instance, so they run after construction. The constructor
    // therefore cannot rely on any of those seven values.
    CreateAccountEnterOtpViewModel instance = newInstance(navHandlerProvider.get(), createAccountRepositoryProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // Field injection of the shared view model dependencies after construction
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // NavHandler here and NavigationHandler in the constructor are different types with different
    // providers. Do not merge or swap them.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Parameter order must match the private constructor. Each provider type is distinct, so a
   * misplaced argument is a compile error, not a silent miswiring.
   */
  public static CreateAccountEnterOtpViewModel_Factory create(
      InstanceProvider<NavigationHandler> navHandlerProvider,
      InstanceProvider<CreateAccountRepository> createAccountRepositoryProvider,
      InstanceProvider<InfoBarManager> infoBarManagerProvider, InstanceProvider<AnalyticsTracker> analyticsProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipsCache> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountEnterOtpViewModel_Factory(navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Supplies only the four constructor dependencies. An instance made here alone lacks the seven
   * values get() sets afterwards.
   */
  public static CreateAccountEnterOtpViewModel newInstance(NavigationHandler navHandler,
      CreateAccountRepository createAccountRepository, InfoBarManager infoBarManager,
      AnalyticsTracker analytics) {
    return new CreateAccountEnterOtpViewModel(navHandler, createAccountRepository, infoBarManager, analytics);
  }
}
