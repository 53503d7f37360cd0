/*
 * Builds a MediaViewerViewModel through Dagger's Factory interface from seventeen providers. Six
 * of them are constructor arguments passed through newInstance: the interactors, the
 * IsStatusUnavailable check, the overflow navigation guard, the SavedStateHandle, the video player
 * manager and the info bar controller. The remaining eleven are applied after construction in two
 * groups. First come seven through ViewModelInjector, the same setters the account screens'
 * factories call, then four through ViewModelFieldInjector. The factory is made through create,
 * and each get() call reads every provider exactly once.
 */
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

import app.navhost.NavHandler;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import attribution.AdjustAttributionTracker;

public final class MediaViewerViewModel_Factory implements Factory<MediaViewerViewModel> {
  private final Provider<MediaViewerInteractors> interactorsProvider;

  /**
   * Supplies the IsStatusUnavailable value that newInstance passes as the second constructor
   * argument.
   */
  private final Provider<IsStatusUnavailable> confirmStatusInCacheProvider;

  /**
   * Supplies the OverflowNavigationGuard passed third to the constructor.
   */
  private final Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider;

  /**
   * The SavedStateHandle the view model gets at construction, passed fourth.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Holds EngagementActions, the first of the four values handed to ViewModelFieldInjector rather
   * than ViewModelInjector.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Last of the seventeen providers, and the last value set in get().
   */
  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Private constructor that only stores the seventeen providers. No provider is read until get()
   * is called.
   */
  private MediaViewerViewModel_Factory(Provider<MediaViewerInteractors> interactorsProvider,
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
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
    // All six constructor parameter types differ, so a reordered argument list here fails to
    // compile instead of passing a value into the wrong slot. The instance must exist before
    // either setter group can run.
    MediaViewerViewModel instance = newInstance(interactorsProvider.get(), confirmStatusInCacheProvider.get(), validateStatusForOverflowNavigationProvider.get(), savedStateHandleProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // This first group sets the seven dependencies shared with the account view model factories,
    // from the accounts service to the navigation handler.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The second group goes through ViewModelFieldInjector and starts only after all seven earlier
    // setters have finished. If any provider or setter in either group throws, get() returns
    // nothing.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the private constructor and wraps them without
   * resolving any.
   */
  public static MediaViewerViewModel_Factory create(Provider<MediaViewerInteractors> interactorsProvider,
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new MediaViewerViewModel_Factory(interactorsProvider, confirmStatusInCacheProvider, validateStatusForOverflowNavigationProvider, savedStateHandleProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Constructs the view model from six resolved values and nothing else. None of the eleven setter
   * dependencies that get() adds are applied here.
   */
  public static MediaViewerViewModel newInstance(MediaViewerInteractors interactors,
      IsStatusUnavailable confirmStatusInCache,
      OverflowNavigationGuard validateStatusForOverflowNavigation, SavedStateHandle savedStateHandle,
      VideoPlayerManager videoManager, InfoBarController infoBarManager) {
    return new MediaViewerViewModel(interactors, confirmStatusInCache, validateStatusForOverflowNavigation, savedStateHandle, videoManager, infoBarManager);
  }
}
