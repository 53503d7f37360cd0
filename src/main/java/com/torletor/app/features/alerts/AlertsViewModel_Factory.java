/*
 * Builds an AlertsViewModel in three steps. get() constructs it through newInstance with seven
 * dependencies, then applies seven ViewModelInjector setters, then applies four
 * ViewModelFieldInjector setters. Each of the eighteen providers is queried once per get() call,
 * in field order, and the instance is returned only after all eleven setters have run.
 * UserRelationshipsCache, GroupRelationshipStore, PreferencesManager and AppStateManager each come
 * through two separate providers, one for construction and one for the first setter group.
 * AdjustAttributionTracker reaches this view model only through a setter. The factory is obtained
 * through create().
 */
package com.torletor.app.features.alerts;

import app.alerts.AlertsViewModel;

import alerts.usecase.AlertsUseCases;

import app.video.player.VideoPlayerManager;

import infobar.InfoBarController;

import app.common.base.ViewModelFieldInjector;

import app.common.base.ViewModelInjector;

import ads.AdImpressionManager;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import app.session.SessionManager;

import app.navhost.NavHandler;

import app.actions.EngagementActions;

import analytics.AnalyticsTracker;

import attribution.AdjustAttributionTracker;

public final class AlertsViewModel_Factory implements Factory<AlertsViewModel> {
  private final Provider<AlertsUseCases> interactorsProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * This and the next three fields are setter-phase twins of constructor providers of the same
   * type. Each is queried separately, so one get() requests those four types twice.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider2;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * This field and the three below it feed the ViewModelFieldInjector step. That step runs last,
   * after both the constructor and the ViewModelInjector setters.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  @Override
  public AlertsViewModel get() {
    // The constructor sees only these seven values. Anything set later by either injector is not
    // yet present while it runs.
    AlertsViewModel instance = newInstance(interactorsProvider.get(), videoManagerProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), appStateManagerProvider.get(), infoBarManagerProvider.get());
    // This is the first setter group, and its seven calls run in a fixed order. They apply to the
    // already constructed instance.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // This is the second setter group, which goes through a different helper class. Because it
    // runs after ViewModelInjector, these four values are the last to arrive.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // The instance is returned only once all eleven setters have been applied.
    return instance;
  }

  /**
   * Stores the eighteen providers without calling them. Nothing is resolved until get() runs.
   */
  private AlertsViewModel_Factory(Provider<AlertsUseCases> interactorsProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.interactorsProvider = interactorsProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  /**
   * Four type pairs repeat here, so swapping two same-type providers still compiles. The order
   * must match the constructor, which puts construction providers first, then the
   * ViewModelInjector group, then the ViewModelFieldInjector group.
   */
  public static AlertsViewModel_Factory create(Provider<AlertsUseCases> interactorsProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new AlertsViewModel_Factory(interactorsProvider, videoManagerProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider2, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Only the construction step happens here. A view model built directly through this method lacks
   * all eleven setter-supplied values that get() adds.
   */
  public static AlertsViewModel newInstance(AlertsUseCases interactors,
      VideoPlayerManager videoManager, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, PreferencesManager preferencesManager,
      AppStateManager appStateManager, InfoBarController infoBarManager) {
    return new AlertsViewModel(interactors, videoManager, userRelationshipsCache, groupRelationshipsCache, preferencesManager, appStateManager, infoBarManager);
  }
}
