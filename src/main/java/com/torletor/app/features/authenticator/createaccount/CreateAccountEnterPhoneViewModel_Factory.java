package com.torletor.app.features.authenticator.createaccount;

import app.authenticator.createaccount.CreateAccountEnterPhoneViewModel;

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
 * Builds a CreateAccountEnterPhoneViewModel from four constructor arguments. It then sets seven
 * more values on it through ViewModelInjector before returning it.
 */
public final class CreateAccountEnterPhoneViewModel_Factory implements InstanceProvider<CreateAccountEnterPhoneViewModel> {
  /**
   * Providers are kept instead of values, so each get() asks every provider again. Whether view
   * models share a dependency depends only on those providers.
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
   * Private, so instances come from create(). No provider is null-checked, so a null one throws a
   * NullPointerException at the first get(), not here.
   */
  private CreateAccountEnterPhoneViewModel_Factory(InstanceProvider<NavigationHandler> navHandlerProvider,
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
  public CreateAccountEnterPhoneViewModel get() {
    // The view model must exist before the setters below can run. Those values are still unset
    // while its constructor executes, so the constructor must not use them.
    CreateAccountEnterPhoneViewModel instance = newInstance(navHandlerProvider.get(), createAccountRepositoryProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // Field injection of the shared view model dependencies after construction
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // NavHandler here and NavigationHandler in the constructor are different types from different
    // providers. Keep them apart.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Parameter order must match the private constructor. Every provider type differs, so a swapped
   * argument fails to compile instead of wiring the wrong dependency.
   */
  public static CreateAccountEnterPhoneViewModel_Factory create(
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
    return new CreateAccountEnterPhoneViewModel_Factory(navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Passes only the four constructor dependencies. A view model made here alone lacks the seven
   * values get() sets afterwards.
   */
  public static CreateAccountEnterPhoneViewModel newInstance(NavigationHandler navHandler,
      CreateAccountRepository createAccountRepository, InfoBarManager infoBarManager,
      AnalyticsTracker analytics) {
    return new CreateAccountEnterPhoneViewModel(navHandler, createAccountRepository, infoBarManager, analytics);
  }
}
