/*
 * Builds UserProfileSearchViewModel instances from eighteen providers in three stages. First,
 * seven providers are resolved for the constructor through newInstance. Next, seven
 * ViewModelInjector setters run. Last, four ViewModelFieldInjector setters run.
 * UserRelationshipsCache, GroupRelationshipStore and AppStateManager each have two providers: one
 * for the constructor and one for the matching setter, each resolved by its own get() call.
 */
package com.torletor.app.features.profile;

import app.video.player.VideoPlayerManager;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;
import app.common.base.ViewModelFieldInjector;

import javax.inject.Provider;

import app.profile.UserProfileSearchViewModel;

import app.userprofile.interactors.UserProfileSearchInteractors;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

import app.actions.EngagementActions;

import ads.AdImpressionManager;

import analytics.AnalyticsTracker;

import attribution.AdjustAttributionTracker;

/**
 * No instance is kept: each get() call resolves every provider once and returns a new view model.
 */
public final class UserProfileSearchViewModel_Factory implements Provider<UserProfileSearchViewModel> {
  /**
   * The first seven fields, down to videoManagerProvider, are the constructor arguments, in
   * newInstance order.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<UserProfileSearchInteractors> interactorsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * This field and the other fields ending in 2 feed only the ViewModelInjector setters, never the
   * constructor.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * The last four fields feed only the ViewModelFieldInjector setters, which run after every
   * ViewModelInjector setter.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  @Override
  public UserProfileSearchViewModel get() {
    // Construction happens first, with seven arguments resolved left to right; everything injected
    // below is set on the finished instance.
    UserProfileSearchViewModel instance = newInstance(savedStateHandleProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), interactorsProvider.get(), appStateManagerProvider.get(), infoBarManagerProvider.get(), videoManagerProvider.get());
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());

    // This cache comes from a second provider, not the one passed to the constructor. Whether the
    // two yield the same object depends on the binding's scope.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());

    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());

    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());

    // As with the caches, this AppStateManager comes from appStateManagerProvider2, not the
    // constructor's provider.
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());

    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());

    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());

    // A second group of setters, called through ViewModelFieldInjector rather than
    // ViewModelInjector, applied in the order shown.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());

    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());

    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());

    // This is the last injection step; the instance is returned only after all eleven setters have
    // completed.
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());

    return instance;
  }

  /**
   * Only stores references; none of the eighteen providers is called until get().
   */
  private UserProfileSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserProfileSearchInteractors> interactorsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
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
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.interactorsProvider = interactorsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.videoManagerProvider = videoManagerProvider;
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

  /**
   * Three type pairs appear twice in this list, so swapping either member of a pair still compiles
   * but reroutes a provider between the constructor and a setter.
   */
  public static UserProfileSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserProfileSearchInteractors> interactorsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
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
    return new UserProfileSearchViewModel_Factory(savedStateHandleProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, interactorsProvider, appStateManagerProvider, infoBarManagerProvider, videoManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Builds the view model from seven resolved values; none of the eleven setter-injected
   * dependencies is assigned on this path.
   */
  public static UserProfileSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, UserProfileSearchInteractors interactors,
      AppStateManager appStateManager, InfoBarController infoBarManager,
      VideoPlayerManager videoManager) {
    return new UserProfileSearchViewModel(savedStateHandle, userRelationshipsCache, groupRelationshipsCache, interactors, appStateManager, infoBarManager, videoManager);
  }
}
