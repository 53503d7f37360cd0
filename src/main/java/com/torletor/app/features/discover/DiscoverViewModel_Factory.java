/*
 * Creates a DiscoverViewModel in three phases on each get(). Thirteen dependencies go to the
 * constructor through newInstance. Seven are then set through ViewModelInjector, in the same
 * sequence the welcome factory uses. Four more are set through ViewModelFieldInjector. create()
 * only stores the twenty-four raw providers, and every get() calls them, so each call builds a new
 * view model and resolves every dependency again. UserRelationshipsCache, GroupRelationshipStore
 * and AppStateManager are each requested twice per call, once for the constructor and once for a
 * setter, from separately stored providers.
 */
package com.torletor.app.features.discover;

import app.actions.EngagementActions;

import analytics.AnalyticsTracker;

import app.common.base.ViewModelFieldInjector;

import app.common.base.ViewModelInjector;

import app.data.StatusCreatedEditedService;

import app.data.StatusEventEmitter;

import app.data.repository.GroupsRepository;

import app.discover.DiscoverViewModel;

import app.group.GroupRepository;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.search.SearchApiService;

import app.session.SessionManager;

import app.usecase.groups.DiscoverInteractors;

import app.video.player.VideoPlayerManager;

import ads.AdImpressionManager;

import infobar.InfoBarController;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import attribution.AdjustAttributionTracker;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import app.navhost.NavHandler;

import suggestions.SuggestionsService;

import timeline.TimelineRepository;

public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  /**
   * This and the next twelve providers supply the constructor, in the order of the newInstance
   * parameters.
   */
  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider appStateManagerProvider;

  private final Provider searchApiServiceProvider;

  private final Provider suggestionsApiServiceProvider;

  /**
   * Its value is cast to GroupsRepository, a different type from the GroupRepository that
   * groupsApiServiceProvider yields.
   */
  private final Provider groupsRepositoryProvider;

  /**
   * Cast to DiscoverInteractors for the constructor, unlike baseInteractorsProvider, whose value
   * is an EngagementActions set after construction.
   */
  private final Provider interactorsProvider;

  /**
   * Its value is cast to GroupRepository and passed as the eighth constructor argument.
   */
  private final Provider groupsApiServiceProvider;

  /**
   * Its value is cast to StatusEventEmitter.
   */
  private final Provider statusUpdateServiceProvider;

  private final Provider timelineRepositoryProvider;

  private final Provider statusCreatedEditedServiceProvider;

  private final Provider videoManagerProvider;

  private final Provider infoBarManagerProvider;

  /**
   * First of the seven providers whose values ViewModelInjector sets after construction.
   */
  private final Provider accountsApiServiceProvider;

  /**
   * A second source of UserRelationshipsCache, used only by the setter; the constructor takes its
   * instance from userRelationshipsCacheProvider.
   */
  private final Provider userRelationshipsCacheProvider2;

  /**
   * A second source of GroupRelationshipStore, used only by the setter; the constructor's instance
   * comes from groupRelationshipsCacheProvider.
   */
  private final Provider groupRelationshipsCacheProvider2;

  private final Provider preferencesManagerProvider;

  /**
   * A second source of AppStateManager, used only by the setter; the constructor's instance comes
   * from appStateManagerProvider.
   */
  private final Provider appStateManagerProvider2;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * First of the four providers whose values go through ViewModelFieldInjector, after all
   * ViewModelInjector setters.
   */
  private final Provider baseInteractorsProvider;

  private final Provider adImpressionManagerProvider;

  private final Provider analyticsProvider;

  private final Provider adjustAttributionTrackerProvider;

  private DiscoverViewModel_Factory(
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider appStateManagerProvider,
      Provider searchApiServiceProvider,
      Provider suggestionsApiServiceProvider,
      Provider groupsRepositoryProvider,
      Provider interactorsProvider,
      Provider groupsApiServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider timelineRepositoryProvider,
      Provider statusCreatedEditedServiceProvider,
      Provider videoManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider2,
      Provider groupRelationshipsCacheProvider2,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider2,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider,
      Provider baseInteractorsProvider,
      Provider adImpressionManagerProvider,
      Provider analyticsProvider,
      Provider adjustAttributionTrackerProvider) {
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.suggestionsApiServiceProvider = suggestionsApiServiceProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.interactorsProvider = interactorsProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // Arguments are evaluated left to right, so the thirteen providers are called in field order;
    // any failing get() or cast stops the call before construction and before any setter.
    DiscoverViewModel instance = newInstance((UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (AppStateManager) appStateManagerProvider.get(), (SearchApiService) searchApiServiceProvider.get(), (SuggestionsService) suggestionsApiServiceProvider.get(), (GroupsRepository) groupsRepositoryProvider.get(), (DiscoverInteractors) interactorsProvider.get(), (GroupRepository) groupsApiServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (TimelineRepository) timelineRepositoryProvider.get(), (StatusCreatedEditedService) statusCreatedEditedServiceProvider.get(), (VideoPlayerManager) videoManagerProvider.get(), (InfoBarController) infoBarManagerProvider.get());
    // The constructor has finished before this line, so none of the eleven values set from here on
    // is visible to DiscoverViewModel's constructor code.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    // Fetched again from the second provider; whether this is the object the constructor received
    // depends on how the two providers are bound.
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // These four setters run only after every ViewModelInjector setter has completed; if one of
    // them throws, the partly populated instance is never returned.
    ViewModelFieldInjector.setBaseInteractors(instance, (EngagementActions) baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, (AdImpressionManager) adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, (AnalyticsTracker) analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, (AdjustAttributionTracker) adjustAttributionTrackerProvider.get());
    // Returns a new DiscoverViewModel on every call.
    return instance;
  }

  /**
   * Only wraps the twenty-four providers without calling them. All arguments share one raw type,
   * so their order must match the field order exactly.
   */
  public static DiscoverViewModel_Factory create(
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider appStateManagerProvider,
      Provider searchApiServiceProvider,
      Provider suggestionsApiServiceProvider,
      Provider groupsRepositoryProvider,
      Provider interactorsProvider,
      Provider groupsApiServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider timelineRepositoryProvider,
      Provider statusCreatedEditedServiceProvider,
      Provider videoManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider2,
      Provider groupRelationshipsCacheProvider2,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider2,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider,
      Provider baseInteractorsProvider,
      Provider adImpressionManagerProvider,
      Provider analyticsProvider,
      Provider adjustAttributionTrackerProvider) {
    return new DiscoverViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, searchApiServiceProvider, suggestionsApiServiceProvider, groupsRepositoryProvider, interactorsProvider, groupsApiServiceProvider, statusUpdateServiceProvider, timelineRepositoryProvider, statusCreatedEditedServiceProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Builds the view model from thirteen resolved values only; callers using it directly skip all
   * eleven post-construction setters.
   */
  public static DiscoverViewModel newInstance(UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      SearchApiService searchApiService, SuggestionsService suggestionsApiService,
      GroupsRepository groupsRepository, DiscoverInteractors interactors,
      GroupRepository groupsApiService, StatusEventEmitter statusUpdateService,
      TimelineRepository timelineRepository,
      StatusCreatedEditedService statusCreatedEditedService, VideoPlayerManager videoManager,
      InfoBarController infoBarManager) {
    return new DiscoverViewModel(userRelationshipsCache, groupRelationshipsCache, appStateManager, searchApiService, suggestionsApiService, groupsRepository, interactors, groupsApiService, statusUpdateService, timelineRepository, statusCreatedEditedService, videoManager, infoBarManager);
  }
}
