package com.torletor.app.features.mediaviewer;

import ads.AdImpressionManager;

import androidx.lifecycle.SavedStateHandle;

import app.actions.EngagementActions;

import app.common.base.ViewModelFieldInjector;

import app.common.base.ViewModelInjector;

import app.mediaviewer.MediaViewerViewModel;

import app.mediaviewer.usecase.MediaViewerInteractors;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.usecase.status.IsStatusUnavailable;

import app.usecase.status.OverflowNavigationGuard;

import app.video.player.VideoPlayerManager;

import analytics.AnalyticsTracker;

import infobar.InfoBarController;

import app.groups.GroupRelationshipStore;

import navigation.NavHandler;

import appstate.AppStateManager;

import accountsapi.AccountsApiService;

import relationships.UserRelationshipsCache;

import oe.d_2;

import attribution.AdjustAttributionTracker;

/**
 * Builds MediaViewerViewModel from six constructor arguments. Eleven more values are then set
 * afterwards through two injector classes.
 */
public final class MediaViewerViewModel_Factory implements d_2<MediaViewerViewModel> {
  private final d_2<MediaViewerInteractors> interactorsProvider;

  private final d_2<IsStatusUnavailable> confirmStatusInCacheProvider;

  private final d_2<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider;

  private final d_2<SavedStateHandle> savedStateHandleProvider;

  private final d_2<VideoPlayerManager> videoManagerProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  private final d_2<EngagementActions> baseInteractorsProvider;

  private final d_2<AdImpressionManager> adImpressionManagerProvider;

  private final d_2<AnalyticsTracker> analyticsProvider;

  private final d_2<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Private; create() passes all seventeen providers in exactly the order they are declared here.
   * Each generic type differs, so a swapped argument fails to compile.
   */
  private MediaViewerViewModel_Factory(d_2<MediaViewerInteractors> interactorsProvider,
      d_2<IsStatusUnavailable> confirmStatusInCacheProvider,
      d_2<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<VideoPlayerManager> videoManagerProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider,
      d_2<EngagementActions> baseInteractorsProvider,
      d_2<AdImpressionManager> adImpressionManagerProvider,
      d_2<AnalyticsTracker> analyticsProvider,
      d_2<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.interactorsProvider = interactorsProvider;
    this.confirmStatusInCacheProvider = confirmStatusInCacheProvider;
    this.validateStatusForOverflowNavigationProvider = validateStatusForOverflowNavigationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public MediaViewerViewModel get() {
    // The six constructor values are fetched left to right, and every provider is asked again on
    // each get() call. The SavedStateHandle is whatever its provider returns for this particular
    // call.
    MediaViewerViewModel instance = newInstance(interactorsProvider.get(), confirmStatusInCacheProvider.get(), validateStatusForOverflowNavigationProvider.get(), savedStateHandleProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // Everything below is set only after the constructor has run. The constructor and its
    // initializers must not read any of these eleven values.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // These four follow the seven common setters above. Those seven match the account-screen
    // factories in both set and order.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  public static MediaViewerViewModel_Factory create(d_2<MediaViewerInteractors> interactorsProvider,
      d_2<IsStatusUnavailable> confirmStatusInCacheProvider,
      d_2<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      d_2<SavedStateHandle> savedStateHandleProvider,
      d_2<VideoPlayerManager> videoManagerProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider,
      d_2<EngagementActions> baseInteractorsProvider,
      d_2<AdImpressionManager> adImpressionManagerProvider,
      d_2<AnalyticsTracker> analyticsProvider,
      d_2<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new MediaViewerViewModel_Factory(interactorsProvider, confirmStatusInCacheProvider, validateStatusForOverflowNavigationProvider, savedStateHandleProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Constructor-only; none of the eleven setter values is applied, so direct callers get a
   * ViewModel with those fields unset.
   */
  public static MediaViewerViewModel newInstance(MediaViewerInteractors interactors,
      IsStatusUnavailable confirmStatusInCache,
      OverflowNavigationGuard validateStatusForOverflowNavigation, SavedStateHandle savedStateHandle,
      VideoPlayerManager videoManager, InfoBarController infoBarManager) {
    return new MediaViewerViewModel(interactors, confirmStatusInCache, validateStatusForOverflowNavigation, savedStateHandle, videoManager, infoBarManager);
  }
}
