/*
 * Builds ManageFeedsViewModel instances for dependency injection, holding one provider for each of
 * its nine dependencies. get() resolves a FeedService and an InfoBarController and passes them to
 * the constructor through newInstance. It then resolves the other seven and hands each to a
 * ViewModelInjector setter on the new instance. Because the constructor is private, create() is
 * the only way to obtain a factory. newInstance() builds the view model straight from
 * already-resolved values.
 */
package com.torletor.app.features.timeline.feeds.managefeeds;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.valvolin.FeedService;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.feeds.managefeeds.ManageFeedsViewModel;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class ManageFeedsViewModel_Factory implements Factory<ManageFeedsViewModel> {
  /**
   * The first two providers feed the constructor. The remaining seven feed the member setters in
   * get(), so adding a constructor dependency means moving its provider between these two groups.
   */
  private final Provider<FeedService> feedsRepositoryProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Only stores the providers and resolves nothing. A provider that fails or returns an unusable
   * value shows up on the first get(), not when the factory is created.
   */
  private ManageFeedsViewModel_Factory(Provider<FeedService> feedsRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.feedsRepositoryProvider = feedsRepositoryProvider;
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
  public ManageFeedsViewModel get() {
    // Every get() call builds a new view model with new. Whether the dependencies inside it are
    // shared between calls depends on how each provider is bound, not on this class.
    ManageFeedsViewModel instance = newInstance(feedsRepositoryProvider.get(), infoBarManagerProvider.get());
    // The setters run only after the constructor has returned, so the constructor cannot see any
    // of these seven values. The order of the calls below also fixes the order in which the
    // providers are asked.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static ManageFeedsViewModel_Factory create(
      Provider<FeedService> feedsRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ManageFeedsViewModel_Factory(feedsRepositoryProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls the two-argument constructor only and skips the seven setters. A view model built here
   * has none of those members set by this class.
   */
  public static ManageFeedsViewModel newInstance(FeedService feedsRepository,
      InfoBarController infoBarManager) {
    return new ManageFeedsViewModel(feedsRepository, infoBarManager);
  }
}
