/*
 * Builds a JoinGroupsViewModel from fifteen providers: eight feed the constructor through
 * newInstance, and seven feed ViewModelInjector calls once the instance exists.
 * AccountsApiService, SessionManager and GroupRelationshipStore each have two providers, the
 * unsuffixed one for the constructor and the one ending in 2 for injection. As a result, every get
 * call fetches each of those types twice. Construction always precedes member injection, and each
 * get returns a new view model.
 */
package com.torletor.app.features.onboarding.joingroups;

import app.common.base.ViewModelInjector;
import app.data.GroupsUpdateService;
import app.group.GroupRepository;
import app.group.interactors.JoinGroupsInteractors;
import app.groups.GroupRelationshipStore;
import app.onboarding.joingroups.JoinGroupsViewModel;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import analytics.AnalyticsTracker;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import app.navhost.NavHandler;
import appstate.AppStateManager;
import infobar.InfoBarController;
import javax.inject.Provider;

public final class JoinGroupsViewModel_Factory implements Provider<JoinGroupsViewModel> {
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Supplies the fourth constructor argument, between the group relationship store and the group
   * repository.
   */
  private final Provider<JoinGroupsInteractors> interactorsProvider;

  /**
   * Supplies a GroupRepository; newInstance receives it as groupRepository, the fifth constructor
   * argument.
   */
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Second AccountsApiService provider, read only by injectAccountsApiService after construction.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Second GroupRelationshipStore provider, used by injectGroupRelationshipsCache; the
   * third-position groupRelationshipsCacheProvider goes to the constructor instead.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public JoinGroupsViewModel get() {
    // The eight constructor providers are asked left to right. A null provider throws a
    // NullPointerException here, before any view model exists.
    JoinGroupsViewModel instance = newInstance(accountsApiServiceProvider.get(), sessionManagerProvider.get(), groupRelationshipsCacheProvider.get(), interactorsProvider.get(), groupsApiServiceProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // Member injection uses the suffixed providers for the duplicated types, so each is a second
    // fetch separate from the constructor's.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
    // The navigation handler is injected last, after every other member is set.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Arguments 1 and 9, 2 and 14, and 3 and 11 share a type pairwise. Exchanging either member of a
   * pair still compiles but changes which provider serves the constructor.
   */
  private JoinGroupsViewModel_Factory(Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<JoinGroupsInteractors> interactorsProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.interactorsProvider = interactorsProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Stores the fifteen providers in constructor order without calling any of them; the same-type
   * pairs make that order the only guard.
   */
  public static JoinGroupsViewModel_Factory create(
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<JoinGroupsInteractors> interactorsProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new JoinGroupsViewModel_Factory(accountsApiServiceProvider, sessionManagerProvider, groupRelationshipsCacheProvider, interactorsProvider, groupsApiServiceProvider, groupsUpdateServiceProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from ready values. The seven members that get injects afterwards are
   * left unset by this path.
   */
  public static JoinGroupsViewModel newInstance(AccountsApiService accountsApiService,
      SessionManager sessionManager, GroupRelationshipStore groupRelationshipsCache,
      JoinGroupsInteractors interactors, GroupRepository groupRepository,
      GroupsUpdateService groupsUpdateService, InfoBarController infoBarManager,
      AnalyticsTracker analytics) {
    return new JoinGroupsViewModel(accountsApiService, sessionManager, groupRelationshipsCache, interactors, groupRepository, groupsUpdateService, infoBarManager, analytics);
  }
}
