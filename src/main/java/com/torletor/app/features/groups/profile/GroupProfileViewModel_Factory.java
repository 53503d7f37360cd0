/*
 * Builds a GroupProfileViewModel in two stages. Twelve values, including the group and user
 * relationship stores, a NavHandler, the GroupProfileInteractors, three status and groups
 * services, a StatusPageCache and the SavedStateHandle, go to the constructor through newInstance.
 * Eleven more are then set on the new instance through ViewModelInjector and
 * ViewModelFieldInjector. Several types come from two separate providers, one for each stage. Each
 * get call queries all twenty-three providers in field order and returns a new view model.
 */
package com.torletor.app.features.groups.profile;

import accounts.AccountsApiService;

import ads.AdImpressionManager;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import attribution.AdjustAttributionTracker;

import app.actions.EngagementActions;

import app.group.interactors.GroupProfileInteractors;

import app.groups.profile.GroupProfileViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import javax.inject.Provider;

import app.messaging.StatusPageCache;


import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.data.GroupsUpdateService;
import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;

import relationships.UserRelationshipsCache;

import app.video.player.VideoPlayerManager;

import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;

/**
 * Declared as a plain javax.inject.Provider, so get is its whole public contract besides the
 * static create and newInstance methods.
 */
public final class GroupProfileViewModel_Factory implements Provider<GroupProfileViewModel> {
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Feeds the constructor. navHandlerFieldProvider separately feeds setNavHandlerField, and the
   * two may yield the same NavHandler or different ones.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<GroupProfileInteractors> interactorsProvider;

  /**
   * The field name differs from its type, StatusEventEmitter. Its value is passed as the sixth
   * constructor argument, named statusUpdateService in newInstance.
   */
  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  /**
   * Holds a StatusPageCache. It becomes the ninth constructor argument, named
   * mediaSourceSnapshotCache in newInstance.
   */
  private final Provider<StatusPageCache> mediaSourceSnapshotCacheProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheFieldProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheFieldProvider;

  /**
   * Unlike the search view model factory, the PreferencesManager and SessionManager here go only
   * to setters and are not constructor arguments.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerFieldProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  @Override
  public GroupProfileViewModel get() {
    // With 23 providers, one get call makes 23 provider.get calls: 12 here, evaluated left to
    // right, then 11 through the setters. An exception from any provider stops the build, and no
    // instance is returned.
    GroupProfileViewModel instance = newInstance(groupRelationshipsCacheProvider.get(), userRelationshipsCacheProvider.get(), appStateManagerProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), statusUpdateServiceProvider.get(), groupsUpdateServiceProvider.get(), statusCreatedEditedServiceProvider.get(), mediaSourceSnapshotCacheProvider.get(), savedStateHandleProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // Setters run only after the constructor returns. The constructor therefore cannot see these
    // eleven values, and the accounts API service, preferences manager and session manager in
    // particular are absent while it runs.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheFieldProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheFieldProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerFieldProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The final four setters come from ViewModelFieldInjector; none of their types appears among
    // the constructor arguments.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // Returned only after all setters have run. Instances from newInstance alone lack these eleven
    // values.
    return instance;
  }

  /**
   * Fields are assigned by position. GroupRelationshipStore, UserRelationshipsCache,
   * AppStateManager and NavHandler each appear twice, so swapping two same-typed arguments still
   * compiles but routes a provider to the other stage.
   */
  private GroupProfileViewModel_Factory(Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NavHandler> navHandlerProvider, Provider<GroupProfileInteractors> interactorsProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheFieldProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheFieldProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerFieldProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.interactorsProvider = interactorsProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.mediaSourceSnapshotCacheProvider = mediaSourceSnapshotCacheProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheFieldProvider = userRelationshipsCacheFieldProvider;
    this.groupRelationshipsCacheFieldProvider = groupRelationshipsCacheFieldProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerFieldProvider = appStateManagerFieldProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  /**
   * The only public entry point for building this factory. The 23 providers must be passed in
   * constructor order.
   */
  public static GroupProfileViewModel_Factory create(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<NavHandler> navHandlerProvider, Provider<GroupProfileInteractors> interactorsProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheFieldProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheFieldProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerFieldProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new GroupProfileViewModel_Factory(groupRelationshipsCacheProvider, userRelationshipsCacheProvider, appStateManagerProvider, navHandlerProvider, interactorsProvider, statusUpdateServiceProvider, groupsUpdateServiceProvider, statusCreatedEditedServiceProvider, mediaSourceSnapshotCacheProvider, savedStateHandleProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheFieldProvider, groupRelationshipsCacheFieldProvider, preferencesManagerProvider, appStateManagerFieldProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Constructor stage only: the twelve values are passed to GroupProfileViewModel in the order
   * listed here. get relies on this method, so changing this order changes both construction
   * paths.
   */
  public static GroupProfileViewModel newInstance(
      GroupRelationshipStore groupRelationshipsCache, UserRelationshipsCache userRelationshipsCache,
      AppStateManager appStateManager, NavHandler navHandler,
      GroupProfileInteractors interactors, StatusEventEmitter statusUpdateService,
      GroupsUpdateService groupsUpdateService, StatusCreatedEditedService statusCreatedEditedService,
      StatusPageCache mediaSourceSnapshotCache, SavedStateHandle savedStateHandle,
      VideoPlayerManager videoManager, InfoBarController infoBarManager) {
    return new GroupProfileViewModel(groupRelationshipsCache, userRelationshipsCache, appStateManager, navHandler, interactors, statusUpdateService, groupsUpdateService, statusCreatedEditedService, mediaSourceSnapshotCache, savedStateHandle, videoManager, infoBarManager);
  }
}
