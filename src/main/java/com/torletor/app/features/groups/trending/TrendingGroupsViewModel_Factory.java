package com.torletor.app.features.groups.trending;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import di.InstanceFactory;
import app.groups.GroupRelationshipStore;
import app.group.GroupRepository;
import app.data.repository.GroupsRepository;
import infobar.InfoBarController;
import navigation.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.groups.trending.TrendingGroupsInteractors;
import app.groups.trending.TrendingGroupsViewModel;
import app.common.base.ViewModelInjector;

/**
 * Builds a TrendingGroupsViewModel in two phases. Five dependencies go through the constructor,
 * and seven more are set afterwards through ViewModelInjector. Each get() returns a new view
 * model.
 */
public final class TrendingGroupsViewModel_Factory implements InstanceFactory<TrendingGroupsViewModel> {
  private final InstanceFactory<TrendingGroupsInteractors> interactorsProvider;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceFactory<GroupsRepository> groupsRepositoryProvider;

  private final InstanceFactory<GroupRepository> groupsApiServiceProvider;

  private final InstanceFactory<InfoBarController> infoBarManagerProvider;

  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * This second GroupRelationshipStore provider feeds only the injected field. The constructor
   * argument comes from groupRelationshipsCacheProvider, so the two are one object only if both
   * providers return the same instance.
   */
  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final InstanceFactory<PreferencesManager> preferencesManagerProvider;

  private final InstanceFactory<AppStateManager> appStateManagerProvider;

  private final InstanceFactory<SessionManager> sessionManagerProvider;

  private final InstanceFactory<NavHandler> navHandlerFieldProvider;

  private TrendingGroupsViewModel_Factory(InstanceFactory<TrendingGroupsInteractors> interactorsProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<GroupsRepository> groupsRepositoryProvider,
      InstanceFactory<GroupRepository> groupsApiServiceProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<NavHandler> navHandlerFieldProvider) {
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
    // Injected fields are set only after the constructor returns, so the view model's constructor
    // and field initializers cannot rely on them. Anything needed during construction has to stay
    // in this call.
    TrendingGroupsViewModel instance = newInstance(interactorsProvider.get(), groupRelationshipsCacheProvider.get(), groupsRepositoryProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get());
    // Each remaining provider is queried exactly once per get(), in the order the fields are set
    // here.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static TrendingGroupsViewModel_Factory create(
      InstanceFactory<TrendingGroupsInteractors> interactorsProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<GroupsRepository> groupsRepositoryProvider,
      InstanceFactory<GroupRepository> groupsApiServiceProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<NavHandler> navHandlerFieldProvider) {
    return new TrendingGroupsViewModel_Factory(interactorsProvider, groupRelationshipsCacheProvider, groupsRepositoryProvider, groupsApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from constructor dependencies alone. When this is called directly, the
   * seven injector-set fields stay unset.
   */
  public static TrendingGroupsViewModel newInstance(TrendingGroupsInteractors interactors,
      GroupRelationshipStore groupRelationshipsCache, GroupsRepository groupsRepository,
      GroupRepository groupsApi, InfoBarController infoBarManager) {
    return new TrendingGroupsViewModel(interactors, groupRelationshipsCache, groupsRepository, groupsApi, infoBarManager);
  }
}
