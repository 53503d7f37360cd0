/*
 * Assembles a TrendingGroupsViewModel in two stages. create stores twelve providers. get() first
 * builds the view model through its five-argument constructor via newInstance, then pushes seven
 * more dependencies into it through static ViewModelInjector setters. Nothing is cached, so each
 * get() returns a new view model, and each provider is read once per call in the order written.
 */
package com.torletor.app.features.groups.trending;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.groups.GroupRelationshipStore;
import app.group.GroupRepository;
import app.data.repository.GroupsRepository;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.groups.trending.TrendingGroupsInteractors;
import app.groups.trending.TrendingGroupsViewModel;
import app.common.base.ViewModelInjector;

public final class TrendingGroupsViewModel_Factory implements Factory<TrendingGroupsViewModel> {
  /**
   * The first five provider fields feed the constructor. The remaining seven feed the setters in
   * get().
   */
  private final Provider<TrendingGroupsInteractors> interactorsProvider;

  /**
   * Constructor copy of GroupRelationshipStore. A second provider of the same type,
   * groupRelationshipsCacheProvider2, serves the setter, and whether both hand out one object
   * depends on how the store is bound.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  /**
   * Typed GroupRepository from app.group, a different type from GroupsRepository in
   * app.data.repository despite the near-identical name. Swapping the two positions would not
   * compile.
   */
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * From here on, each provider's value is injected after construction rather than passed to the
   * constructor.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Parameters are positional and two share the type GroupRelationshipStore. Swapping them would
   * still compile, but it would change which value reaches the constructor and which reaches the
   * setter.
   */
  private TrendingGroupsViewModel_Factory(Provider<TrendingGroupsInteractors> interactorsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public TrendingGroupsViewModel get() {
    // The constructor gets its five values first. The setters below write into an existing
    // instance, so construction must come before them.
    TrendingGroupsViewModel instance = newInstance(interactorsProvider.get(), groupRelationshipsCacheProvider.get(), groupsRepositoryProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get());
    // Each setter pulls a value from its provider at this moment, so these seven providers are
    // consulted only after all constructor arguments, in the listed order.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Static entry point. Arguments pass straight through to the private constructor in the same
   * order.
   */
  public static TrendingGroupsViewModel_Factory create(
      Provider<TrendingGroupsInteractors> interactorsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new TrendingGroupsViewModel_Factory(interactorsProvider, groupRelationshipsCacheProvider, groupsRepositoryProvider, groupsApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Covers only the constructor stage. An instance made here alone lacks the seven dependencies
   * that get() adds through setters.
   */
  public static TrendingGroupsViewModel newInstance(TrendingGroupsInteractors interactors,
      GroupRelationshipStore groupRelationshipsCache, GroupsRepository groupsRepository,
      GroupRepository groupsApi, InfoBarController infoBarManager) {
    return new TrendingGroupsViewModel(interactors, groupRelationshipsCache, groupsRepository, groupsApi, infoBarManager);
  }
}
