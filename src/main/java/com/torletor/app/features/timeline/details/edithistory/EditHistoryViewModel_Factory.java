/*
 * Builds EditHistoryViewModel objects in two phases: construction with eight dependencies, then
 * eleven more assigned through static setters on ViewModelInjector and ViewModelFieldInjector.
 * create stores nineteen providers. get resolves the constructor set, calls newInstance, then
 * resolves and assigns each remaining value on the new instance before returning it. Because the
 * setters run after the constructor returns, the constructor cannot rely on any of those eleven
 * values. Three types, UserRelationshipsCache, GroupRelationshipStore and NavHandler, each have
 * two providers: one feeds the constructor and the other a setter.
 */
package com.torletor.app.features.timeline.details.edithistory;

import app.edithistory.EditHistoryInteractor;
import app.edithistory.EditHistoryViewModel;

import app.video.player.VideoPlayerManager;

import app.navhost.NavHandler;

import app.data.StatusCreatedEditedService;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarManager;

import app.common.base.ViewModelInjector;
import app.common.base.ViewModelFieldInjector;

import ads.AdImpressionManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.actions.EngagementActions;

import attribution.AdjustAttributionTracker;

import analytics.AnalyticsTracker;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;


public final class EditHistoryViewModel_Factory implements Factory<EditHistoryViewModel> {
  /**
   * Resolved once per get call and passed as the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Constructor copy of the user relationship cache; userRelationshipsCacheProvider2 supplies the
   * one set afterwards, and both are the same object only if the bindings make them so.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Constructor copy of the group relationship store; groupRelationshipsCacheProvider2 feeds the
   * later setter.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * NavHandler for the constructor; navHandlerFieldProvider supplies the one passed to
   * setNavHandlerField.
   */
  private final Provider<NavHandler> navHandlerProvider;

  /**
   * Resolved on every get call, so each view model receives whatever the EditHistoryInteractor
   * binding yields at that moment.
   */
  private final Provider<EditHistoryInteractor> interactorsProvider;

  private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Second provider of the same type as userRelationshipsCacheProvider, used only by the setter
   * after construction.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Named baseInteractorsProvider but typed as an EngagementActions provider; its value goes to
   * setBaseInteractors.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Private; the nineteen parameters arrive in create's order and are stored as they come.
   */
  private EditHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider, Provider<EditHistoryInteractor> interactorsProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.interactorsProvider = interactorsProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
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
  public EditHistoryViewModel get() {
    // Only the first eight providers are resolved here, in the constructor's parameter order. The
    // other eleven are resolved one at a time below, each just before its setter.
    EditHistoryViewModel instance = newInstance(savedStateHandleProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), statusCreatedEditedServiceProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // Member injection for the base view model classes
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // A provider that throws partway through this sequence leaves the instance partly injected,
    // and get then returns nothing.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // NavHandler is a different type from the NavHandler given to the constructor, so both
    // are injected.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The last four values go through ViewModelFieldInjector rather than ViewModelInjector. Each
    // setter assigns one independent value, so no data flows between these steps.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // Returned only after every setter has run, so callers of get see all nineteen dependencies in
    // place.
    return instance;
  }

  /**
   * Several parameters share a type, such as the two UserRelationshipsCache providers and the two
   * NavHandler providers. Swapping one pair still compiles but sends the constructor's copy to the
   * setter and the setter's copy to the constructor, so keep the order.
   */
  public static EditHistoryViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider, Provider<EditHistoryInteractor> interactorsProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new EditHistoryViewModel_Factory(savedStateHandleProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, navHandlerProvider, interactorsProvider, statusCreatedEditedServiceProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Takes only the eight constructor dependencies; a view model built directly here lacks the
   * eleven values that get assigns afterwards.
   */
  public static EditHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, NavHandler navHandler,
      EditHistoryInteractor interactors, StatusCreatedEditedService statusCreatedEditedService,
      VideoPlayerManager videoManager, InfoBarManager infoBarManager) {
    return new EditHistoryViewModel(savedStateHandle, userRelationshipsCache, groupRelationshipsCache, navHandler, interactors, statusCreatedEditedService, videoManager, infoBarManager);
  }
}
