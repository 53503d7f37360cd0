/*
 * Assembles a TrendingHashTagsViewModel in two stages. create stores nine providers. get() builds
 * the view model from SearchApiService and InfoBarController through newInstance, then fills seven
 * more dependencies through ViewModelInjector setters. Each get() asks every provider once, in
 * written order, and returns a new instance.
 */
package com.torletor.app.features.hashtags;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import dagger.internal.Factory;

import javax.inject.Provider;
import app.groups.GroupRelationshipStore;
import app.hashtags.TrendingHashTagsViewModel;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.search.SearchApiService;
import app.session.SessionManager;
import app.common.base.ViewModelInjector;
import infobar.InfoBarController;

public final class TrendingHashTagsViewModel_Factory implements Factory<TrendingHashTagsViewModel> {
  /**
   * Only this provider and the next reach the constructor; the other seven feed setters.
   */
  private final Provider<SearchApiService> searchApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * These seven setter-fed dependencies match, in type and order, the ones the trending groups
   * factory hands to ViewModelInjector. The hashtag view model factory passes the same seven too.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Parameter order must match create, with the two constructor providers first.
   */
  private TrendingHashTagsViewModel_Factory(Provider<SearchApiService> searchApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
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
    // Construction comes before the setters because each setter writes into this instance.
    TrendingHashTagsViewModel instance = newInstance(searchApiServiceProvider.get(), infoBarManagerProvider.get());
    // Setters run in the listed order, each reading its provider at that moment.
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
   * Forwards all nine providers unchanged, in the same order, to the private constructor.
   */
  public static TrendingHashTagsViewModel_Factory create(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new TrendingHashTagsViewModel_Factory(searchApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructor stage only. An instance built here directly lacks the seven setter-filled
   * dependencies that get() adds.
   */
  public static TrendingHashTagsViewModel newInstance(SearchApiService searchApiService,
      InfoBarController infoBarManager) {
    return new TrendingHashTagsViewModel(searchApiService, infoBarManager);
  }
}
