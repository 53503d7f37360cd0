/*
 * Fills the dependency fields of a TruthActivity from 29 Provider objects. create passes the
 * providers to a private constructor that keeps them in final fields. Later, injectMembers calls
 * get() on each one and hands the result to a static helper that writes a single field. The first
 * three values go through BaseActivity_MembersInjector, so the base activity's fields are written
 * before the 26 that TruthActivity's own helpers assign. The injector keeps no state besides the
 * provider references, so one instance can inject any number of activities, asking every provider
 * again on each call.
 */
package com.torletor.app.ts;

import analytics.AnalyticsTracker;

import attribution.AdjustAttributionTracker;

import buildinfo.AppBuildInfo;

import app.common.config.AppInstanceManager;

import kotlinx.coroutines.CoroutineScope;

import app.data.CurrentAccountRefreshManager;

import app.data.FeaturesMetadataManager;

import app.data.MinAppVersionManager;

import app.data.repository.ReportTargetHolder;

import app.integrity.IntegrityDialogManager;

import app.integrity.IntegrityReporter;

import app.images.UriAccessor;

import app.interceptors.integrity.UnauthorizedStatusObserver;

import app.link.IncomingLinkParser;

import app.link.ShareErrorHandler;

import app.navhost.NavHandler;

import network.NetworkObserverManager;

import onboarding.ShouldOnBoardManager;

import app.placeholder.EditStatus;

import app.preferences.PreferencesManager;

import app.push.notifications.TruthNotificationManager;

import app.push2.PushNotificationSubscriptionManager;

import app.splash.SplashScreenHelper;

import appstate.AppStateManager;

import app.video.player.AudioVolumeObserver;

import app.video.player.VideoPlayerManager;

import com.squareup.moshi.Moshi;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import com.torletor.app.ts.common.base.BaseActivity_MembersInjector;

import com.torletor.core.common.di.ApplicationScope;

import dagger.MembersInjector;

import infobar.InfoBarController;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link TruthActivity}
 * @see com.torletor.app.ts.common.base.BaseActivity_MembersInjector
 */
public final class TruthActivity_MembersInjector implements MembersInjector<TruthActivity> {
  /**
   * Each provider field is set once in the constructor and only read afterwards, in injectMembers.
   * Its get() runs once per injected activity, and the Provider passed in, not this class, decides
   * whether that yields a fresh or a shared object.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The type argument PushNotificationSubscriptionManager is what create checks. Every provider
   * field maps to its helper by dropping the Provider suffix, so this one feeds
   * injectNotificationRepository.
   */
  private final Provider<PushNotificationSubscriptionManager> notificationRepositoryProvider;

  private final Provider<TruthNotificationManager> truthNotificationManagerProvider;

  private final Provider<SplashScreenHelper> splashScreenHelperProvider;

  private final Provider<AudioVolumeObserver> audioVolumeObserverProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<UnauthorizedStatusObserver> unAuthorizedStatusCodeObserverProvider;

  private final Provider<NetworkObserverManager> networkObserverManagerProvider;

  private final Provider<MinAppVersionManager> minAppVersionManagerProvider;

  private final Provider<CurrentAccountRefreshManager> currentAccountRefreshManagerProvider;

  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  /**
   * Typed as AnalyticsTracker and written by injectAppAnalyticsManager into the
   * appAnalyticsManager field. Renaming or retyping it means changing this field, the constructor,
   * create and that helper together.
   */
  private final Provider<AnalyticsTracker> appAnalyticsManagerProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  private final Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ReportTargetHolder> dataToReportRepositoryProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<FeaturesMetadataManager> featuresMetadataManagerProvider;

  private final Provider<EditStatus> editStatusUsecaseProvider;

  private final Provider<IncomingLinkParser> deepLinkRouterProvider;

  private final Provider<ShareErrorHandler> uriPermissionHelperProvider;

  private final Provider<IntegrityReporter> integrityVerdictHandlerProvider;

  /**
   * Last of the 29 providers. It is also the last parameter of the constructor and of create, and
   * the last field written in injectMembers.
   */
  private final Provider<IntegrityDialogManager> integrityDialogManagerProvider;

  /**
   * Private, so create is the only way to build an injector. The 29 arguments are stored without
   * null checks, so a null provider shows up only later, as a NullPointerException when
   * injectMembers calls get() on it.
   */
  private TruthActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PushNotificationSubscriptionManager> notificationRepositoryProvider,
      Provider<TruthNotificationManager> truthNotificationManagerProvider,
      Provider<SplashScreenHelper> splashScreenHelperProvider,
      Provider<AudioVolumeObserver> audioVolumeObserverProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<Moshi> moshiProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<UnauthorizedStatusObserver> unAuthorizedStatusCodeObserverProvider,
      Provider<NetworkObserverManager> networkObserverManagerProvider,
      Provider<MinAppVersionManager> minAppVersionManagerProvider,
      Provider<CurrentAccountRefreshManager> currentAccountRefreshManagerProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<AnalyticsTracker> appAnalyticsManagerProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<FeaturesMetadataManager> featuresMetadataManagerProvider,
      Provider<EditStatus> editStatusUsecaseProvider,
      Provider<IncomingLinkParser> deepLinkRouterProvider,
      Provider<ShareErrorHandler> uriPermissionHelperProvider,
      Provider<IntegrityReporter> integrityVerdictHandlerProvider,
      Provider<IntegrityDialogManager> integrityDialogManagerProvider) {
    // Each assignment copies a reference into a final field. No provider is called here, so
    // building the injector creates no dependencies.
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.truthNotificationManagerProvider = truthNotificationManagerProvider;
    this.splashScreenHelperProvider = splashScreenHelperProvider;
    this.audioVolumeObserverProvider = audioVolumeObserverProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.moshiProvider = moshiProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.unAuthorizedStatusCodeObserverProvider = unAuthorizedStatusCodeObserverProvider;
    this.networkObserverManagerProvider = networkObserverManagerProvider;
    this.minAppVersionManagerProvider = minAppVersionManagerProvider;
    this.currentAccountRefreshManagerProvider = currentAccountRefreshManagerProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
    this.appAnalyticsManagerProvider = appAnalyticsManagerProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dataToReportRepositoryProvider = dataToReportRepositoryProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.featuresMetadataManagerProvider = featuresMetadataManagerProvider;
    this.editStatusUsecaseProvider = editStatusUsecaseProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.uriPermissionHelperProvider = uriPermissionHelperProvider;
    this.integrityVerdictHandlerProvider = integrityVerdictHandlerProvider;
    this.integrityDialogManagerProvider = integrityDialogManagerProvider;
  }

  /**
   * Injects one activity by asking each provider for a value, in constructor order, and writing it
   * into the matching field. If any get() throws, the exception leaves this method and only the
   * fields written before that call are set. For example, a failure in moshiProvider leaves moshi,
   * navHandler and the 18 fields after it unset, while the nine earlier ones keep their new
   * values.
   */
  @Override
  public void injectMembers(TruthActivity instance) {
    // The three base-activity fields are set through BaseActivity_MembersInjector's helpers, so
    // their assignment rules live in that class rather than here.
    BaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    BaseActivity_MembersInjector.injectTruthNotificationManager(instance, truthNotificationManagerProvider.get());
    // From here on, each value goes into a TruthActivity field through this class's own static
    // helpers. Each helper is a bare assignment, so the order among them matters only if a
    // provider's get() has side effects or throws.
    injectSplashScreenHelper(instance, splashScreenHelperProvider.get());
    injectAudioVolumeObserver(instance, audioVolumeObserverProvider.get());
    injectUriAccessor(instance, uriAccessorProvider.get());
    injectVideoManager(instance, videoManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectInfoBarManager(instance, infoBarManagerProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectTruthAppAuthStateManager(instance, truthAppAuthStateManagerProvider.get());
    injectNavHandler(instance, navHandlerProvider.get());
    injectUnAuthorizedStatusCodeObserver(instance, unAuthorizedStatusCodeObserverProvider.get());
    injectNetworkObserverManager(instance, networkObserverManagerProvider.get());
    injectMinAppVersionManager(instance, minAppVersionManagerProvider.get());
    injectCurrentAccountRefreshManager(instance, currentAccountRefreshManagerProvider.get());
    injectAppInstanceManager(instance, appInstanceManagerProvider.get());
    injectAppAnalyticsManager(instance, appAnalyticsManagerProvider.get());
    injectAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    injectShouldOnBoardManager(instance, shouldOnBoardManagerProvider.get());
    // Reaches injectCoroutineScope, whose ApplicationScope marker is the only place in this class
    // that ties a qualifier to a dependency.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectDataToReportRepository(instance, dataToReportRepositoryProvider.get());
    injectAppBuildInfo(instance, appBuildInfoProvider.get());
    injectFeaturesMetadataManager(instance, featuresMetadataManagerProvider.get());
    injectEditStatusUsecase(instance, editStatusUsecaseProvider.get());
    injectDeepLinkRouter(instance, deepLinkRouterProvider.get());
    injectUriPermissionHelper(instance, uriPermissionHelperProvider.get());
    injectIntegrityVerdictHandler(instance, integrityVerdictHandlerProvider.get());
    // After this line, all 29 fields have been written once for this call. A second injectMembers
    // on the same activity asks every provider again and overwrites each field.
    injectIntegrityDialogManager(instance, integrityDialogManagerProvider.get());
  }

  /**
   * Static entry point that returns the injector as the MembersInjector interface. It takes the
   * same 29 providers in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<TruthActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<PushNotificationSubscriptionManager> notificationRepositoryProvider,
      Provider<TruthNotificationManager> truthNotificationManagerProvider,
      Provider<SplashScreenHelper> splashScreenHelperProvider,
      Provider<AudioVolumeObserver> audioVolumeObserverProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider, Provider<Moshi> moshiProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<UnauthorizedStatusObserver> unAuthorizedStatusCodeObserverProvider,
      Provider<NetworkObserverManager> networkObserverManagerProvider,
      Provider<MinAppVersionManager> minAppVersionManagerProvider,
      Provider<CurrentAccountRefreshManager> currentAccountRefreshManagerProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<AnalyticsTracker> appAnalyticsManagerProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<FeaturesMetadataManager> featuresMetadataManagerProvider,
      Provider<EditStatus> editStatusUsecaseProvider,
      Provider<IncomingLinkParser> deepLinkRouterProvider,
      Provider<ShareErrorHandler> uriPermissionHelperProvider,
      Provider<IntegrityReporter> integrityVerdictHandlerProvider,
      Provider<IntegrityDialogManager> integrityDialogManagerProvider) {
    // Arguments are passed by position. Every Provider here has a different type argument, so
    // swapping two of them fails to compile instead of wiring a dependency into the wrong field.
    return new TruthActivity_MembersInjector(preferencesManagerProvider, notificationRepositoryProvider, truthNotificationManagerProvider, splashScreenHelperProvider, audioVolumeObserverProvider, uriAccessorProvider, videoManagerProvider, appStateManagerProvider, infoBarManagerProvider, moshiProvider, truthAppAuthStateManagerProvider, navHandlerProvider, unAuthorizedStatusCodeObserverProvider, networkObserverManagerProvider, minAppVersionManagerProvider, currentAccountRefreshManagerProvider, appInstanceManagerProvider, appAnalyticsManagerProvider, adjustAttributionTrackerProvider, shouldOnBoardManagerProvider, coroutineScopeProvider, dataToReportRepositoryProvider, appBuildInfoProvider, featuresMetadataManagerProvider, editStatusUsecaseProvider, deepLinkRouterProvider, uriPermissionHelperProvider, integrityVerdictHandlerProvider, integrityDialogManagerProvider);
  }

  /**
   * Injects the {@code adjustAttributionTracker} field
   */
  public static void injectAdjustAttributionTracker(TruthActivity instance,
      AdjustAttributionTracker adjustAttributionTracker) {
    // A bare field write with no check or side effect: null is stored as given, and a later call
    // replaces the earlier value. The same holds for every helper below.
    instance.adjustAttributionTracker = adjustAttributionTracker;
  }

  /**
   * Injects the {@code appAnalyticsManager} field
   */
  public static void injectAppAnalyticsManager(TruthActivity instance,
      AnalyticsTracker appAnalyticsManager) {
    // The helper takes an AnalyticsTracker for a field named appAnalyticsManager, so this line
    // compiles only while that TruthActivity field's type accepts an AnalyticsTracker.
    instance.appAnalyticsManager = appAnalyticsManager;
  }

  /**
   * Injects the {@code appBuildInfo} field
   */
  public static void injectAppBuildInfo(TruthActivity instance, AppBuildInfo appBuildInfo) {
    // Public and static like the other helpers, so any caller can set this one field without
    // running the full injectMembers sequence.
    instance.appBuildInfo = appBuildInfo;
  }

  /**
   * Injects the {@code appInstanceManager} field
   */
  public static void injectAppInstanceManager(TruthActivity instance,
      AppInstanceManager appInstanceManager) {
    instance.appInstanceManager = appInstanceManager;
  }

  /**
   * Injects the {@code appStateManager} field
   */
  public static void injectAppStateManager(TruthActivity instance,
      AppStateManager appStateManager) {
    // Writing instance.appStateManager directly requires the field to be visible from this
    // package. Making it private in TruthActivity breaks compilation here, and the same holds for
    // every field this class writes.
    instance.appStateManager = appStateManager;
  }

  /**
   * Injects the {@code audioVolumeObserver} field
   */
  public static void injectAudioVolumeObserver(TruthActivity instance,
      AudioVolumeObserver audioVolumeObserver) {
    instance.audioVolumeObserver = audioVolumeObserver;
  }

  /**
   * Injects the {@code coroutineScope} field
   */
  @ApplicationScope
  public static void injectCoroutineScope(TruthActivity instance, CoroutineScope coroutineScope) {
    // The ApplicationScope qualifier on this helper names which CoroutineScope binding belongs in this
    // field. The provider given as coroutineScopeProvider has to supply that qualified scope, not
    // an unqualified CoroutineScope.
    instance.coroutineScope = coroutineScope;
  }

  /**
   * Injects the {@code currentAccountRefreshManager} field
   */
  public static void injectCurrentAccountRefreshManager(TruthActivity instance,
      CurrentAccountRefreshManager currentAccountRefreshManager) {
    instance.currentAccountRefreshManager = currentAccountRefreshManager;
  }

  /**
   * Injects the {@code dataToReportRepository} field
   */
  public static void injectDataToReportRepository(TruthActivity instance,
      ReportTargetHolder dataToReportRepository) {
    // The injector only writes this field and never reads it back, as with every field here.
    instance.dataToReportRepository = dataToReportRepository;
  }

  /**
   * Injects the {@code deepLinkRouter} field
   */
  public static void injectDeepLinkRouter(TruthActivity instance,
      IncomingLinkParser deepLinkRouter) {
    // The field named deepLinkRouter receives an IncomingLinkParser. It is paired with
    // deepLinkRouterProvider only by the call in injectMembers, not by any annotation.
    instance.deepLinkRouter = deepLinkRouter;
  }

  /**
   * Injects the {@code editStatusUsecase} field
   */
  public static void injectEditStatusUsecase(TruthActivity instance,
      EditStatus editStatusUsecase) {
    instance.editStatusUsecase = editStatusUsecase;
  }

  /**
   * Injects the {@code featuresMetadataManager} field
   */
  public static void injectFeaturesMetadataManager(TruthActivity instance,
      FeaturesMetadataManager featuresMetadataManager) {
    instance.featuresMetadataManager = featuresMetadataManager;
  }

  /**
   * Injects the {@code infoBarManager} field
   */
  public static void injectInfoBarManager(TruthActivity instance,
      InfoBarController infoBarManager) {
    // Set from infoBarManagerProvider, whose type argument is InfoBarController, so the field in
    // TruthActivity has to accept that class.
    instance.infoBarManager = infoBarManager;
  }

  /**
   * Injects the {@code integrityDialogManager} field
   */
  public static void injectIntegrityDialogManager(TruthActivity instance,
      IntegrityDialogManager integrityDialogManager) {
    instance.integrityDialogManager = integrityDialogManager;
  }

  /**
   * Injects the {@code integrityVerdictHandler} field
   */
  public static void injectIntegrityVerdictHandler(TruthActivity instance,
      IntegrityReporter integrityVerdictHandler) {
    // Receives an IntegrityReporter. This write and injectIntegrityDialogManager are the last two
    // calls in injectMembers.
    instance.integrityVerdictHandler = integrityVerdictHandler;
  }

  /**
   * Injects the {@code minAppVersionManager} field
   */
  public static void injectMinAppVersionManager(TruthActivity instance,
      MinAppVersionManager minAppVersionManager) {
    instance.minAppVersionManager = minAppVersionManager;
  }

  /**
   * Injects the {@code moshi} field
   */
  public static void injectMoshi(TruthActivity instance, Moshi moshi) {
    // Stores the Moshi instance from moshiProvider as is. The provider, not this assignment,
    // decides whether that instance is shared with other users.
    instance.moshi = moshi;
  }

  /**
   * Injects the {@code navHandler} field
   */
  public static void injectNavHandler(TruthActivity instance, NavHandler navHandler) {
    instance.navHandler = navHandler;
  }

  /**
   * Injects the {@code networkObserverManager} field
   */
  public static void injectNetworkObserverManager(TruthActivity instance,
      NetworkObserverManager networkObserverManager) {
    instance.networkObserverManager = networkObserverManager;
  }

  /**
   * Injects the {@code shouldOnBoardManager} field
   */
  public static void injectShouldOnBoardManager(TruthActivity instance,
      ShouldOnBoardManager shouldOnBoardManager) {
    instance.shouldOnBoardManager = shouldOnBoardManager;
  }

  /**
   * Injects the {@code splashScreenHelper} field
   */
  public static void injectSplashScreenHelper(TruthActivity instance,
      SplashScreenHelper splashScreenHelper) {
    // The splashScreenHelper field is the first TruthActivity-level field written in each
    // injection, right after the three base-class fields.
    instance.splashScreenHelper = splashScreenHelper;
  }

  /**
   * Injects the {@code truthAppAuthStateManager} field
   */
  public static void injectTruthAppAuthStateManager(TruthActivity instance,
      TruthAppAuthStateManager truthAppAuthStateManager) {
    instance.truthAppAuthStateManager = truthAppAuthStateManager;
  }

  /**
   * Injects the {@code unAuthorizedStatusCodeObserver} field
   */
  public static void injectUnAuthorizedStatusCodeObserver(TruthActivity instance,
      UnauthorizedStatusObserver unAuthorizedStatusCodeObserver) {
    // The parameter type UnauthorizedStatusObserver matches the type argument of
    // unAuthorizedStatusCodeObserverProvider. The field name must match TruthActivity's spelling
    // exactly, including its capitalisation, for the assignment to resolve.
    instance.unAuthorizedStatusCodeObserver = unAuthorizedStatusCodeObserver;
  }

  /**
   * Injects the {@code uriAccessor} field
   */
  public static void injectUriAccessor(TruthActivity instance, UriAccessor uriAccessor) {
    instance.uriAccessor = uriAccessor;
  }

  /**
   * Injects the {@code uriPermissionHelper} field
   */
  public static void injectUriPermissionHelper(TruthActivity instance,
      ShareErrorHandler uriPermissionHelper) {
    // A ShareErrorHandler goes into uriPermissionHelper. Like the other helpers, it returns
    // nothing, so a caller cannot tell whether the field already held a value.
    instance.uriPermissionHelper = uriPermissionHelper;
  }

  /**
   * Injects the {@code videoManager} field
   */
  public static void injectVideoManager(TruthActivity instance, VideoPlayerManager videoManager) {
    // Last helper in the class. The helpers are ordered alphabetically by field name, not in the
    // order injectMembers calls them, so their position here has no effect on injection order.
    instance.videoManager = videoManager;
  }
}
