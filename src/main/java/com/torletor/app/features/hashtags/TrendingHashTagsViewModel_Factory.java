package com.torletor.app.features.hashtags;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import di.InstanceFactory;
import app.groups.GroupRelationshipStore;
import app.hashtags.TrendingHashTagsViewModel;
import navigation.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.search.SearchApiService;
import app.session.SessionManager;
import app.common.base.ViewModelInjector;
import infobar.InfoBarController;

/**
 * Builds a TrendingHashTagsViewModel with just two constructor arguments. The other seven
 * dependencies are set through ViewModelInjector after construction, and each get() returns a new
 * instance.
 */
public final class TrendingHashTagsViewModel_Factory implements InstanceFactory<TrendingHashTagsViewModel> {
  private final InstanceFactory<SearchApiService> searchApiServiceProvider;

  private final InstanceFactory<InfoBarController> infoBarManagerProvider;

  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceFactory<PreferencesManager> preferencesManagerProvider;

  private final InstanceFactory<AppStateManager> appStateManagerProvider;

  private final InstanceFactory<SessionManager> sessionManagerProvider;

  private final InstanceFactory<NavHandler> navHandlerFieldProvider;

  private TrendingHashTagsViewModel_Factory(InstanceFactory<SearchApiService> searchApiServiceProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<NavHandler> navHandlerFieldProvider) {
    this.searchApiServiceProvider = searchApiServiceProvider;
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
  public TrendingHashTagsViewModel get() {
    // The constructor runs before any injector setter, so code inside it cannot rely on the seven
    // injected fields.
    TrendingHashTagsViewModel instance = newInstance(searchApiServiceProvider.get(), infoBarManagerProvider.get());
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
   * The private constructor makes create the only way to get a factory. Providers are stored
   * unchecked, so a null one fails with NullPointerException at get().
   */
  public static TrendingHashTagsViewModel_Factory create(
      InstanceFactory<SearchApiService> searchApiServiceProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<NavHandler> navHandlerFieldProvider) {
    return new TrendingHashTagsViewModel_Factory(searchApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calling this directly yields a view model whose injector-set fields stay unset.
   */
  public static TrendingHashTagsViewModel newInstance(SearchApiService searchApiService,
      InfoBarController infoBarManager) {
    return new TrendingHashTagsViewModel(searchApiService, infoBarManager);
  }
}
