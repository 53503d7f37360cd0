/*
 * Builds a GroupProfileSearchViewModel in two stages. First, nine values, including the
 * SavedStateHandle and the GroupProfileSearchInteractors, go to the constructor through
 * newInstance. Then eleven more are set on the finished instance through static setters on
 * ViewModelInjector and ViewModelFieldInjector. Several types are requested twice, once for each
 * stage, through separate providers. The factory holds only its twenty final provider references,
 * and each get call queries all twenty and returns a new view model.
 */
package com.torletor.app.features.groups.profile;

import accounts.AccountsApiService;

import ads.AdImpressionManager;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import attribution.AdjustAttributionTracker;

import app.actions.EngagementActions;

import app.groups.profile.GroupProfileSearchInteractors;
import app.groups.profile.GroupProfileSearchViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

import app.video.player.VideoPlayerManager;

import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;

/**
 * The twenty fields fall into three groups: the first nine feed the constructor, the next seven
 * feed ViewModelInjector setters, and the last four feed ViewModelFieldInjector setters.
 */
public final class GroupProfileSearchViewModel_Factory implements Factory<GroupProfileSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<GroupProfileSearchInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * This provider is separate from userRelationshipsCacheProvider even though both have the same
   * type. The constructor and the setter may receive the same object or different ones, depending
   * on what each Provider returns. The same applies to the group relationship store, preferences
   * manager, app state manager and session manager, which also have a constructor provider and a
   * field provider.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheFieldProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheFieldProvider;

  private final Provider<PreferencesManager> preferencesManagerFieldProvider;

  private final Provider<AppStateManager> appStateManagerFieldProvider;

  private final Provider<SessionManager> sessionManagerFieldProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  @Override
  public GroupProfileSearchViewModel get() {
    // Construction has to finish before any setter runs, because every setter needs the instance.
    // As a result, values supplied only through the setters below, such as the AccountsApiService
    // or NavHandler, are not yet set while the constructor runs. Only the nine constructor
    // arguments are available at that point.
    GroupProfileSearchViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), appStateManagerProvider.get(), infoBarManagerProvider.get(), videoManagerProvider.get(), interactorsProvider.get());
    // The seven ViewModelInjector calls set values that the constructor may also have received
    // through its own providers. Their order matters only if a setter depends on one set earlier,
    // which cannot be seen from this code.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheFieldProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheFieldProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerFieldProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerFieldProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerFieldProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The last four setters come from ViewModelFieldInjector: engagement actions, ad impressions,
    // analytics and attribution tracking. None of these four types appears among the constructor
    // arguments.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // The instance is returned only after all eleven setters have run. Callers of get therefore
    // receive a fully populated object, while callers of newInstance receive one without the
    // setter values.
    return instance;
  }

  /**
   * Parameters are assigned to fields purely by position. Because UserRelationshipsCache,
   * GroupRelationshipStore, PreferencesManager, AppStateManager and SessionManager each appear
   * twice, swapping two same-typed arguments still compiles but moves a provider from the
   * constructor stage to the setter stage or back.
   */
  private GroupProfileSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<GroupProfileSearchInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheFieldProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheFieldProvider,
      Provider<PreferencesManager> preferencesManagerFieldProvider,
      Provider<AppStateManager> appStateManagerFieldProvider,
      Provider<SessionManager> sessionManagerFieldProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheFieldProvider = userRelationshipsCacheFieldProvider;
    this.groupRelationshipsCacheFieldProvider = groupRelationshipsCacheFieldProvider;
    this.preferencesManagerFieldProvider = preferencesManagerFieldProvider;
    this.appStateManagerFieldProvider = appStateManagerFieldProvider;
    this.sessionManagerFieldProvider = sessionManagerFieldProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  /**
   * The only public way to obtain this factory. The twenty providers must be passed in exactly the
   * order the constructor assigns them, for the reason given above.
   */
  public static GroupProfileSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<GroupProfileSearchInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheFieldProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheFieldProvider,
      Provider<PreferencesManager> preferencesManagerFieldProvider,
      Provider<AppStateManager> appStateManagerFieldProvider,
      Provider<SessionManager> sessionManagerFieldProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new GroupProfileSearchViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, infoBarManagerProvider, videoManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheFieldProvider, groupRelationshipsCacheFieldProvider, preferencesManagerFieldProvider, appStateManagerFieldProvider, sessionManagerFieldProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Runs only the constructor stage. A view model built here has none of the eleven setter values,
   * so code that needs them should obtain instances through get.
   */
  public static GroupProfileSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, PreferencesManager preferencesManager,
      AppStateManager appStateManager, InfoBarController infoBarManager,
      VideoPlayerManager videoManager, GroupProfileSearchInteractors interactors) {
    // The constructor receives the same nine values, in the same order, as the parameters of this
    // method.
    return new GroupProfileSearchViewModel(savedStateHandle, sessionManager, userRelationshipsCache, groupRelationshipsCache, preferencesManager, appStateManager, infoBarManager, videoManager, interactors);
  }
}
