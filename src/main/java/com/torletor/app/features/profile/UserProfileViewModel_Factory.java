/*
 * Builds UserProfileViewModel instances for dependency injection in two stages. Each get call
 * first resolves nineteen dependencies and hands them to the constructor through newInstance. It
 * then resolves eleven more and sets them on the finished object through ViewModelInjector and
 * ViewModelFieldInjector. Thirty providers sit in final fields, filled once by the private
 * constructor that create calls and read on every get. Six dependency types appear twice, once for
 * the constructor and once for field injection, and each of those uses has its own provider.
 */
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
import javax.inject.Provider;
import app.actions.EngagementActions;
import app.groups.GroupRelationshipStore;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import infobar.InfoBarManager;
import app.userprofile.interactors.UserProfileInteractors;
import app.support2.Logger;
import app.navhost.NavHandler;

import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.data.repository.ReportTargetHolder;
import app.session.SessionManager;
import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;
import timeline.TimelineRepository;
import app.video.player.VideoPlayerManager;

/**
 * The factory caches nothing between calls, so each get returns a new view model and asks every
 * provider again.
 */
public final class UserProfileViewModel_Factory implements Provider<UserProfileViewModel> {
  /**
   * The first nineteen fields, through loggerProvider, feed the constructor in this same order.
   * The rest feed the inject calls that run after construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<AdQueueManager> adQueueManagerProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<ReportTargetHolder> dataToReportRepositoryProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<StatusPageCache> mediaSourceSnapshotCacheProvider;

  private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<UserProfileInteractors> userProfileInteractorsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * This provider has the same type as accountsApiServiceProvider but is read only for field
   * injection. Whether the two yield the same object depends on what each provider returns.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * appStateManagerProvider2, sessionManagerProvider2 and navHandlerFieldProvider repeat
   * constructor types in the same way, and only the ViewModelInjector calls use them.
   */
  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * These last four providers are the only ones passed to ViewModelFieldInjector rather than
   * ViewModelInjector.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Parameters are positional and several share a type. Swapping two of the same type, such as the
   * two AccountsApiService providers, still compiles but sends each value to the other use.
   */
  private UserProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<UserProfileInteractors> userProfileInteractorsProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<Logger> loggerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    // Each argument is stored as given, and none is checked for null here. A null provider would
    // fail only when get calls it.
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

  /**
   * Callers receive a fully injected view model without needing to know how the dependencies are
   * split between the constructor and field injection.
   */
  @Override
  public UserProfileViewModel get() {
    // Each provider's get runs here in argument order, so a provider that throws stops the build
    // before any field injection happens. The constructor cannot see any of the eleven values
    // injected below, because those calls run only after it returns.
    UserProfileViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), adQueueManagerProvider.get(), statusUpdateServiceProvider.get(), dataToReportRepositoryProvider.get(), timelineRepositoryProvider.get(), mediaSourceSnapshotCacheProvider.get(), statusCreatedEditedServiceProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get(), userProfileInteractorsProvider.get(), appStateManagerProvider.get(), loggerProvider.get());
    // These seven ViewModelInjector calls are the same seven that the follow-profile factory
    // makes, in the same order.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider2.get());
    // sessionManagerProvider2 is used here rather than sessionManagerProvider, so the
    // constructor's session manager and this injected one come from separate providers.
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
    // navHandlerFieldProvider feeds this call, while navHandlerProvider fed the constructor.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // The four ViewModelFieldInjector calls come after the ViewModelInjector ones. This factory
    // makes them, but the follow-profile factory does not.
    ViewModelFieldInjector.injectBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.injectAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.injectAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.injectAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // The returned object has had all thirty dependencies supplied, and this class keeps no
    // reference to it.
    return instance;
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private. It stores the
   * providers without calling any of them, so no dependency is built until get.
   */
  public static UserProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<AdQueueManager> adQueueManagerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<UserProfileInteractors> userProfileInteractorsProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<Logger> loggerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    // Arguments are forwarded in declaration order, and each pair of same-typed providers must
    // keep its own slot here as well.
    return new UserProfileViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, navHandlerProvider, uriAccessorProvider, imageProcessorProvider, adQueueManagerProvider, statusUpdateServiceProvider, dataToReportRepositoryProvider, timelineRepositoryProvider, mediaSourceSnapshotCacheProvider, statusCreatedEditedServiceProvider, videoManagerProvider, infoBarManagerProvider, userProfileInteractorsProvider, appStateManagerProvider, loggerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider2, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Builds the view model from values that are already resolved and makes none of the eleven
   * inject calls. A caller using it directly must set those dependencies itself to match what get
   * produces.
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
      AppStateManager appStateManager, Logger logger) {
    return new UserProfileViewModel(savedStateHandle, sessionManager, accountsApiService, userRelationshipsCache, groupRelationshipsCache, navHandler, uriAccessor, imageProcessor, adQueueManager, statusUpdateService, dataToReportRepository, timelineRepository, mediaSourceSnapshotCache, statusCreatedEditedService, videoManager, infoBarManager, userProfileInteractors, appStateManager, logger);
  }
}
