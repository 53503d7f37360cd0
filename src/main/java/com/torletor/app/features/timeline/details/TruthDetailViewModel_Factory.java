/*
 * Builds a TruthDetailViewModel in two steps. First, thirteen providers feed its constructor
 * through newInstance. Then eleven more values are set on the finished instance through setter
 * calls on ViewModelInjector and ViewModelFieldInjector. The interactors argument is the
 * TruthDetailViewModelInteractors bundle built from nineteen use cases. UserRelationshipsCache,
 * GroupRelationshipStore, AppStateManager and NavHandler each appear twice, once for the
 * constructor and once for a setter, and each copy is fetched through its own provider call.
 * create only stores the twenty-four providers. All of the work happens in get().
 */
package com.torletor.app.features.timeline.details;

import app.timeline.details.TruthDetailViewModel;
import app.timeline.details.TruthDetailViewModelInteractors;

import app.video.player.VideoPlayerManager;

import timeline.TimelineRepository;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;
import app.common.base.ViewModelFieldInjector;

import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;

import ads.AdImpressionManager;
import ads.AdQueueManager;

import relationships.UserRelationshipsCache;

import app.navhost.NavHandler;


import dagger.internal.Factory;
import javax.inject.Provider;

import app.status.StatusApi2;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.actions.EngagementActions;

import analytics.AnalyticsTracker;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import attribution.AdjustAttributionTracker;

/**
 * Keeps only its twenty-four providers and no other state, so each get() produces a new view
 * model.
 */
public final class TruthDetailViewModel_Factory implements Factory<TruthDetailViewModel> {
  /**
   * Constructor copy of the relationships cache; userRelationshipsCacheProvider2 supplies the
   * setter copy. The two hold the same object only if their providers return it.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Constructor copy of the group store; groupRelationshipsCacheProvider2 feeds the setter call.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Constructor copy; appStateManagerProvider2 feeds setAppStateManager.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Supplies the nineteen-use-case interactors bundle, passed fourth to the constructor.
   */
  private final Provider<TruthDetailViewModelInteractors> interactorsProvider;

  private final Provider<AdQueueManager> adQueueManagerProvider;

  /**
   * Holds a StatusApi2, passed sixth as the constructor's statusApiService argument.
   */
  private final Provider<StatusApi2> statusApiServiceProvider;

  /**
   * Holds a StatusEventEmitter, passed seventh as statusUpdateService.
   */
  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * Supplies the SavedStateHandle passed ninth to the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Constructor NavHandler; navHandlerFieldProvider separately supplies the one given to
   * setNavHandlerField.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  /**
   * Holds an InfoBarController, the thirteenth and last constructor argument.
   */
  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * The eleven providers from here on are used only by the setter calls in get(), never by
   * newInstance.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Because several providers share a type, the compiler cannot catch a swap between them; keep
   * each paired with its own call in get().
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Holds EngagementActions, handed to setBaseInteractors.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Private, so instances come only through create; parameter order is shared with create.
   */
  private TruthDetailViewModel_Factory(Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TruthDetailViewModelInteractors> interactorsProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.adQueueManagerProvider = adQueueManagerProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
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
  public TruthDetailViewModel get() {
    // The constructor runs before any setter below, so nothing the constructor does can see the
    // values those setters provide. If any provider throws, no instance is returned.
    TruthDetailViewModel instance = newInstance(userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), appStateManagerProvider.get(), interactorsProvider.get(), adQueueManagerProvider.get(), statusApiServiceProvider.get(), statusUpdateServiceProvider.get(), timelineRepositoryProvider.get(), savedStateHandleProvider.get(), navHandlerProvider.get(), statusCreatedEditedServiceProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // field injection of the base view model members
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // The ViewModelInjector calls from the previous one through setNavHandlerField set seven
    // members from the second group of providers.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The last four members go through ViewModelFieldInjector instead, again one provider each.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // The instance is returned only after all eleven setters have run, so callers of get() never
    // see it half filled.
    return instance;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public static TruthDetailViewModel_Factory create(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TruthDetailViewModelInteractors> interactorsProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new TruthDetailViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, interactorsProvider, adQueueManagerProvider, statusApiServiceProvider, statusUpdateServiceProvider, timelineRepositoryProvider, savedStateHandleProvider, navHandlerProvider, statusCreatedEditedServiceProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Calls only the constructor, so an instance made here has none of the eleven setter values that
   * get() adds.
   */
  public static TruthDetailViewModel newInstance(UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      TruthDetailViewModelInteractors interactors, AdQueueManager adQueueManager,
      StatusApi2 statusApiService, StatusEventEmitter statusUpdateService,
      TimelineRepository timelineRepository, SavedStateHandle savedStateHandle, NavHandler navHandler,
      StatusCreatedEditedService statusCreatedEditedService, VideoPlayerManager videoManager,
      InfoBarController infoBarManager) {
    return new TruthDetailViewModel(userRelationshipsCache, groupRelationshipsCache, appStateManager, interactors, adQueueManager, statusApiService, statusUpdateService, timelineRepository, savedStateHandle, navHandler, statusCreatedEditedService, videoManager, infoBarManager);
  }
}
