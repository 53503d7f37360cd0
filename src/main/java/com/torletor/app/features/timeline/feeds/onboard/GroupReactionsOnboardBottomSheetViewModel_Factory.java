package com.torletor.app.features.timeline.feeds.onboard;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import di.DependencyProvider;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import navigation.NavHandler;
import onboard.GroupReactionsOnboardBottomSheetInteractors;
import app.logging.tags.GroupReactionsOnboardViewModel;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import scope.ExternalScope;
import app.session.SessionManager;

/**
 * The produced type is GroupReactionsOnboardViewModel, not a class named after this factory. Every
 * get() returns a new one.
 */
public final class GroupReactionsOnboardBottomSheetViewModel_Factory implements DependencyProvider<GroupReactionsOnboardViewModel> {
  private final DependencyProvider<GroupReactionsOnboardBottomSheetInteractors> interactorsProvider;

  private final DependencyProvider<InfoBarController> infoBarManagerProvider;

  private final DependencyProvider<ExternalScope> externalScopeProvider;

  private final DependencyProvider<AccountsApiService> accountsApiServiceProvider;

  private final DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final DependencyProvider<PreferencesManager> preferencesManagerProvider;

  private final DependencyProvider<AppStateManager> appStateManagerProvider;

  private final DependencyProvider<SessionManager> sessionManagerProvider;

  private final DependencyProvider<NavHandler> navHandlerFieldProvider;

  private GroupReactionsOnboardBottomSheetViewModel_Factory(
      DependencyProvider<GroupReactionsOnboardBottomSheetInteractors> interactorsProvider,
      DependencyProvider<InfoBarController> infoBarManagerProvider,
      DependencyProvider<ExternalScope> externalScopeProvider,
      DependencyProvider<AccountsApiService> accountsApiServiceProvider,
      DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      DependencyProvider<PreferencesManager> preferencesManagerProvider,
      DependencyProvider<AppStateManager> appStateManagerProvider,
      DependencyProvider<SessionManager> sessionManagerProvider,
      DependencyProvider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Three dependencies, including the external scope, go to the constructor. The other seven are
   * set only afterwards, so the constructor cannot rely on the accounts service, caches,
   * preferences, app state, session or navigation handler from this factory.
   */
  @Override
  public GroupReactionsOnboardViewModel get() {
    // Each provider is asked once per view model, left to right.
    GroupReactionsOnboardViewModel instance = newInstance(interactorsProvider.get(), infoBarManagerProvider.get(), externalScopeProvider.get());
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
   * All ten provider types differ, so a misordered call fails to compile rather than silently
   * miswiring. The order must still mirror the constructor.
   */
  public static GroupReactionsOnboardBottomSheetViewModel_Factory create(
      DependencyProvider<GroupReactionsOnboardBottomSheetInteractors> interactorsProvider,
      DependencyProvider<InfoBarController> infoBarManagerProvider,
      DependencyProvider<ExternalScope> externalScopeProvider,
      DependencyProvider<AccountsApiService> accountsApiServiceProvider,
      DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      DependencyProvider<PreferencesManager> preferencesManagerProvider,
      DependencyProvider<AppStateManager> appStateManagerProvider,
      DependencyProvider<SessionManager> sessionManagerProvider,
      DependencyProvider<NavHandler> navHandlerFieldProvider) {
    return new GroupReactionsOnboardBottomSheetViewModel_Factory(interactorsProvider, infoBarManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * This bypasses the setters, so an instance made here gets only the interactors, the info bar
   * controller and the external scope from this call.
   */
  public static GroupReactionsOnboardViewModel newInstance(
      GroupReactionsOnboardBottomSheetInteractors interactors, InfoBarController infoBarManager,
      ExternalScope externalScope) {
    return new GroupReactionsOnboardViewModel(interactors, infoBarManager, externalScope);
  }
}
