/*
 * Builds a FeedsViewModel for Dagger in two steps. First, get passes ten provider values to
 * newInstance, which calls the constructor. Then it applies seven more values through
 * ViewModelInjector setters and returns the instance. The factory stores seventeen providers. Six
 * types each have one provider for the constructor and a second, with names ending in 2, for a
 * setter: SessionManager, AccountsApiService, UserRelationshipsCache, GroupRelationshipStore,
 * PreferencesManager and AppStateManager. Each provider is queried separately.
 */
package com.torletor.app.features.timeline.feeds;

import accounts.AccountsApiService;
import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.valvolin.FeedService;
import app.timeline.feeds.FeedsViewModel;
import app.timeline.feeds.FeedsViewModelInteractors;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class FeedsViewModel_Factory implements Factory<FeedsViewModel> {
  /**
   * Supplies the SessionManager passed first to the constructor. The setter's SessionManager comes
   * from sessionManagerProvider2.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Holds a FeedService, which becomes the sixth constructor argument.
   */
  private final Provider<FeedService> feedsRepositoryProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Supplies the FeedsViewModelInteractors passed ninth to the constructor.
   */
  private final Provider<FeedsViewModelInteractors> interactorsProvider;

  /**
   * AnalyticsTracker goes only to the constructor here; this factory has no analytics setter.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Used only by setAccountsApiService after construction. Whether it yields the same object as
   * accountsApiServiceProvider depends on the binding's scope.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider2;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider2;

  /**
   * NavHandler has no constructor parameter and is set only through setNavHandlerField.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public FeedsViewModel get() {
    // The ten constructor providers are queried left to right before any setter runs.
    FeedsViewModel instance = newInstance(sessionManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), feedsRepositoryProvider.get(), infoBarManagerProvider.get(), appStateManagerProvider.get(), interactorsProvider.get(), analyticsProvider.get());
    // These setters act on the already built instance, so the FeedsViewModel constructor cannot
    // use the values they set. If any provider throws, get throws and no instance is returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returns the instance with all seven setter values applied.
    return instance;
  }

  /**
   * Private, so instances come only from create.
   */
  private FeedsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FeedService> feedsRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeedsViewModelInteractors> interactorsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Only stores references; no provider is called until get runs.
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Arguments are forwarded by position. Swapping two same-typed providers, such as
   * sessionManagerProvider and sessionManagerProvider2, would compile but change which object
   * reaches the constructor or the setter.
   */
  public static FeedsViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FeedService> feedsRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeedsViewModelInteractors> interactorsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new FeedsViewModel_Factory(sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, feedsRepositoryProvider, infoBarManagerProvider, appStateManagerProvider, interactorsProvider, analyticsProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider2, appStateManagerProvider2, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Uses only the ten constructor values. An instance built here directly lacks the seven values
   * that get sets afterwards.
   */
  public static FeedsViewModel newInstance(SessionManager sessionManager,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, PreferencesManager preferencesManager,
      FeedService feedsRepository, InfoBarController infoBarManager,
      AppStateManager appStateManager, FeedsViewModelInteractors interactors,
      AnalyticsTracker analytics) {
    return new FeedsViewModel(sessionManager, accountsApiService, userRelationshipsCache, groupRelationshipsCache, preferencesManager, feedsRepository, infoBarManager, appStateManager, interactors, analytics);
  }
}
