package com.torletor.app.features.timeline.feeds;

import accounts.AccountsApiService;
import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import di.InstanceFactory;
import app.valvolin.FeedService;
import app.timeline.feeds.FeedsViewModel;
import feeds.FeedsViewModelInteractors;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import navigation.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

/**
 * Builds FeedsViewModel in two stages: ten values through the constructor, then seven through
 * ViewModelInjector setters on the finished object. All seventeen providers are resolved again on
 * each get().
 */
public final class FeedsViewModel_Factory implements InstanceFactory<FeedsViewModel> {
  private final InstanceFactory<SessionManager> sessionManagerProvider;

  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceFactory<PreferencesManager> preferencesManagerProvider;

  private final InstanceFactory<FeedService> feedsRepositoryProvider;

  private final InstanceFactory<InfoBarController> infoBarManagerProvider;

  private final InstanceFactory<AppStateManager> appStateManagerProvider;

  private final InstanceFactory<FeedsViewModelInteractors> interactorsProvider;

  private final InstanceFactory<AnalyticsTracker> analyticsProvider;

  /**
   * Same type as accountsApiServiceProvider but a separate provider that feeds the setter stage;
   * whether both return one object depends on the caller of create(). Likewise for every field
   * ending in 2.
   */
  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider2;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final InstanceFactory<PreferencesManager> preferencesManagerProvider2;

  private final InstanceFactory<AppStateManager> appStateManagerProvider2;

  private final InstanceFactory<SessionManager> sessionManagerProvider2;

  private final InstanceFactory<NavHandler> navHandlerFieldProvider;

  @Override
  public FeedsViewModel get() {
    FeedsViewModel instance = newInstance(sessionManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), feedsRepositoryProvider.get(), infoBarManagerProvider.get(), appStateManagerProvider.get(), interactorsProvider.get(), analyticsProvider.get());
    // Runs after the constructor has returned, so the constructor cannot see these values; the
    // instance is complete only once all seven setters have run.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Six types occur twice in this list, once per stage, so swapping such a pair still compiles but
   * sends a provider to the other stage.
   */
  private FeedsViewModel_Factory(InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<FeedService> feedsRepositoryProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<FeedsViewModelInteractors> interactorsProvider,
      InstanceFactory<AnalyticsTracker> analyticsProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider2,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider2,
      InstanceFactory<AppStateManager> appStateManagerProvider2,
      InstanceFactory<SessionManager> sessionManagerProvider2,
      InstanceFactory<NavHandler> navHandlerFieldProvider) {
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
   * The only way to obtain this factory; keep the parameter order identical to the private
   * constructor.
   */
  public static FeedsViewModel_Factory create(InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<FeedService> feedsRepositoryProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<FeedsViewModelInteractors> interactorsProvider,
      InstanceFactory<AnalyticsTracker> analyticsProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider2,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider2,
      InstanceFactory<AppStateManager> appStateManagerProvider2,
      InstanceFactory<SessionManager> sessionManagerProvider2,
      InstanceFactory<NavHandler> navHandlerFieldProvider) {
    return new FeedsViewModel_Factory(sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, feedsRepositoryProvider, infoBarManagerProvider, appStateManagerProvider, interactorsProvider, analyticsProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider2, appStateManagerProvider2, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Constructor stage only; a FeedsViewModel built here lacks the seven values set in get().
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
