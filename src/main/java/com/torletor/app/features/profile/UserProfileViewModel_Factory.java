package com.torletor.app.features.profile;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;
import ads.AdImpressionManager;
import ads.AdQueueManager;
import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;
import app.messaging.StatusPageCache;
import di.DependencyProvider;
import app.actions.EngagementActions;
import app.groups.GroupRelationshipStore;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import infobar.InfoBarManager;
import app.userprofile.interactors.UserProfileInteractors;
import app.support2.Logger2;
import navhost.NavHandler;
import navigation.Navigator;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.data.repository.ReportTargetHolder;
import app.session.SessionManager;
import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;
import timeline.TimelineRepository;
import app.video.player.VideoPlayerManager;

/**
 * Builds a UserProfileViewModel in two steps: 19 dependencies go to the constructor, then 11 more
 * are set through ViewModelInjector and ViewModelFieldInjector. That makes 30 providers in all.
 * Providers are only stored here and are not resolved until get().
 */
public final class UserProfileViewModel_Factory implements DependencyProvider<UserProfileViewModel> {
  private final DependencyProvider<SavedStateHandle> savedStateHandleProvider;

  private final DependencyProvider<SessionManager> sessionManagerProvider;

  private final DependencyProvider<AccountsApiService> accountsApiServiceProvider;

  private final DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final DependencyProvider<NavHandler> navHandlerProvider;

  private final DependencyProvider<UriAccessor> uriAccessorProvider;

  private final DependencyProvider<ImageProcessor> imageProcessorProvider;

  private final DependencyProvider<AdQueueManager> adQueueManagerProvider;

  private final DependencyProvider<StatusEventEmitter> statusUpdateServiceProvider;

  private final DependencyProvider<ReportTargetHolder> dataToReportRepositoryProvider;

  private final DependencyProvider<TimelineRepository> timelineRepositoryProvider;

  private final DependencyProvider<StatusPageCache> mediaSourceSnapshotCacheProvider;

  private final DependencyProvider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  private final DependencyProvider<VideoPlayerManager> videoManagerProvider;

  private final DependencyProvider<InfoBarManager> infoBarManagerProvider;

  private final DependencyProvider<UserProfileInteractors> userProfileInteractorsProvider;

  private final DependencyProvider<AppStateManager> appStateManagerProvider;

  private final DependencyProvider<Logger2> loggerProvider;

  /**
   * The providers suffixed "2" give the same types as earlier ones, but they feed the injection
   * step, not the constructor. Because they are separate providers, the injected instance can
   * differ from the constructor one, depending on how each is bound.
   */
  private final DependencyProvider<AccountsApiService> accountsApiServiceProvider2;

  private final DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final DependencyProvider<PreferencesManager> preferencesManagerProvider;

  private final DependencyProvider<AppStateManager> appStateManagerProvider2;

  private final DependencyProvider<SessionManager> sessionManagerProvider2;

  private final DependencyProvider<Navigator> navHandlerFieldProvider;

  private final DependencyProvider<EngagementActions> baseInteractorsProvider;

  private final DependencyProvider<AdImpressionManager> adImpressionManagerProvider;

  private final DependencyProvider<AnalyticsTracker> analyticsProvider;

  private final DependencyProvider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Construction goes through create(). AccountsApiService, UserRelationshipsCache,
   * GroupRelationshipStore, AppStateManager and SessionManager each appear twice. Swapping two
   * same-typed parameters still compiles but routes the wrong provider to the constructor or to
   * injection.
   */
  private UserProfileViewModel_Factory(DependencyProvider<SavedStateHandle> savedStateHandleProvider,
      DependencyProvider<SessionManager> sessionManagerProvider,
      DependencyProvider<AccountsApiService> accountsApiServiceProvider,
      DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      DependencyProvider<NavHandler> navHandlerProvider, DependencyProvider<UriAccessor> uriAccessorProvider,
      DependencyProvider<ImageProcessor> imageProcessorProvider,
      DependencyProvider<AdQueueManager> adQueueManagerProvider,
      DependencyProvider<StatusEventEmitter> statusUpdateServiceProvider,
      DependencyProvider<ReportTargetHolder> dataToReportRepositoryProvider,
      DependencyProvider<TimelineRepository> timelineRepositoryProvider,
      DependencyProvider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      DependencyProvider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      DependencyProvider<VideoPlayerManager> videoManagerProvider,
      DependencyProvider<InfoBarManager> infoBarManagerProvider,
      DependencyProvider<UserProfileInteractors> userProfileInteractorsProvider,
      DependencyProvider<AppStateManager> appStateManagerProvider, DependencyProvider<Logger2> loggerProvider,
      DependencyProvider<AccountsApiService> accountsApiServiceProvider2,
      DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      DependencyProvider<PreferencesManager> preferencesManagerProvider,
      DependencyProvider<AppStateManager> appStateManagerProvider2,
      DependencyProvider<SessionManager> sessionManagerProvider2,
      DependencyProvider<Navigator> navHandlerFieldProvider,
      DependencyProvider<EngagementActions> baseInteractorsProvider,
      DependencyProvider<AdImpressionManager> adImpressionManagerProvider,
      DependencyProvider<AnalyticsTracker> analyticsProvider,
      DependencyProvider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.adQueueManagerProvider = adQueueManagerProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.dataToReportRepositoryProvider = dataToReportRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.mediaSourceSnapshotCacheProvider = mediaSourceSnapshotCacheProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.userProfileInteractorsProvider = userProfileInteractorsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.loggerProvider = loggerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Each call resolves every provider again and returns a new view model; nothing is kept
    // between calls. If any provider throws, get() fails and no instance is returned.
    UserProfileViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), adQueueManagerProvider.get(), statusUpdateServiceProvider.get(), dataToReportRepositoryProvider.get(), timelineRepositoryProvider.get(), mediaSourceSnapshotCacheProvider.get(), statusCreatedEditedServiceProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get(), userProfileInteractorsProvider.get(), appStateManagerProvider.get(), loggerProvider.get());
    // Injection runs only after the constructor returns. The constructor, and anything it starts,
    // cannot rely on these eleven members having been set yet.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // The ViewModelFieldInjector members are set after all the ViewModelInjector ones, in this
    // order. A provider that depends on earlier members being set relies on this sequence.
    ViewModelFieldInjector.injectBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.injectAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.injectAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.injectAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and resolves none of them. The argument order must match the
   * constructor, since the same-typed pairs cannot be told apart by type.
   */
  public static UserProfileViewModel_Factory create(
      DependencyProvider<SavedStateHandle> savedStateHandleProvider,
      DependencyProvider<SessionManager> sessionManagerProvider,
      DependencyProvider<AccountsApiService> accountsApiServiceProvider,
      DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      DependencyProvider<NavHandler> navHandlerProvider, DependencyProvider<UriAccessor> uriAccessorProvider,
      DependencyProvider<ImageProcessor> imageProcessorProvider,
      DependencyProvider<AdQueueManager> adQueueManagerProvider,
      DependencyProvider<StatusEventEmitter> statusUpdateServiceProvider,
      DependencyProvider<ReportTargetHolder> dataToReportRepositoryProvider,
      DependencyProvider<TimelineRepository> timelineRepositoryProvider,
      DependencyProvider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      DependencyProvider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      DependencyProvider<VideoPlayerManager> videoManagerProvider,
      DependencyProvider<InfoBarManager> infoBarManagerProvider,
      DependencyProvider<UserProfileInteractors> userProfileInteractorsProvider,
      DependencyProvider<AppStateManager> appStateManagerProvider, DependencyProvider<Logger2> loggerProvider,
      DependencyProvider<AccountsApiService> accountsApiServiceProvider2,
      DependencyProvider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      DependencyProvider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      DependencyProvider<PreferencesManager> preferencesManagerProvider,
      DependencyProvider<AppStateManager> appStateManagerProvider2,
      DependencyProvider<SessionManager> sessionManagerProvider2,
      DependencyProvider<Navigator> navHandlerFieldProvider,
      DependencyProvider<EngagementActions> baseInteractorsProvider,
      DependencyProvider<AdImpressionManager> adImpressionManagerProvider,
      DependencyProvider<AnalyticsTracker> analyticsProvider,
      DependencyProvider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new UserProfileViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, navHandlerProvider, uriAccessorProvider, imageProcessorProvider, adQueueManagerProvider, statusUpdateServiceProvider, dataToReportRepositoryProvider, timelineRepositoryProvider, mediaSourceSnapshotCacheProvider, statusCreatedEditedServiceProvider, videoManagerProvider, infoBarManagerProvider, userProfileInteractorsProvider, appStateManagerProvider, loggerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider2, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Passes only the 19 constructor dependencies. A view model made directly through this method
   * lacks the eleven injected members that get() adds.
   */
  public static UserProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionManager sessionManager, AccountsApiService accountsApiService,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, NavHandler navHandler, UriAccessor uriAccessor,
      ImageProcessor imageProcessor, AdQueueManager adQueueManager,
      StatusEventEmitter statusUpdateService, ReportTargetHolder dataToReportRepository,
      TimelineRepository timelineRepository, StatusPageCache mediaSourceSnapshotCache,
      StatusCreatedEditedService statusCreatedEditedService, VideoPlayerManager videoManager,
      InfoBarManager infoBarManager, UserProfileInteractors userProfileInteractors,
      AppStateManager appStateManager, Logger2 logger) {
    return new UserProfileViewModel(savedStateHandle, sessionManager, accountsApiService, userRelationshipsCache, groupRelationshipsCache, navHandler, uriAccessor, imageProcessor, adQueueManager, statusUpdateService, dataToReportRepository, timelineRepository, mediaSourceSnapshotCache, statusCreatedEditedService, videoManager, infoBarManager, userProfileInteractors, appStateManager, logger);
  }
}
