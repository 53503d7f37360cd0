/*
 * Creates GroupsViewModel instances in two stages. get first resolves fourteen providers and
 * passes their values, in order, to newInstance, which calls the GroupsViewModel constructor. It
 * then resolves eleven more providers and hands each value, together with the new instance, to a
 * static setter on ViewModelInjector or ViewModelFieldInjector. The factory holds only the
 * twenty-five providers, so every get produces a separate view model. A SavedStateHandle or any
 * other dependency is shared between view models only if its provider returns the same object.
 */
package com.torletor.app.features.groups.main;

import app.preferences.PreferencesManager;

import app.video.player.VideoPlayerManager;

import app.data.repository.GroupsRepository;
import app.data.repository.RecentSearchesRepository;

import timeline.TimelineRepository;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;

import infobar.InfoBarController;

import app.groups.main.GroupsViewModel;

import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;
import app.data.StatusEventEmitter;

import ads.AdImpressionManager;

import app.usecase.groups.GetCurrentGroups;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.group.GroupRepository;

import app.group.interactors.GroupsInteractors;

import app.navhost.NavHandler;

import app.actions.EngagementActions;

import analytics.AnalyticsTracker;

import attribution.AdjustAttributionTracker;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

public final class GroupsViewModel_Factory implements Provider {
  /**
   * Its value is the first constructor argument, cast to GroupRelationshipStore.
   * groupRelationshipsCacheProvider2 yields the same type but feeds a setter instead.
   */
  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider recentSearchesRepositoryProvider;

  private final Provider groupsRepositoryProvider;

  private final Provider timelineRepositoryProvider;

  /**
   * Its value is cast to GetCurrentGroups and passed sixth to the constructor.
   */
  private final Provider getCurrentGroupMemberAvatarsCacheProvider;

  private final Provider saveStateHandleProvider;

  private final Provider videoManagerProvider;

  /**
   * Its value is cast to GroupRepository and passed ninth to the constructor.
   */
  private final Provider groupsApiServiceProvider;

  private final Provider groupsUpdateServiceProvider;

  /**
   * Its value is cast to StatusEventEmitter and passed eleventh to the constructor.
   */
  private final Provider statusUpdateServiceProvider;

  /**
   * Supplies the GroupsInteractors the view model is constructed with. GroupsInteractors_Factory
   * is one class whose get produces that type.
   */
  private final Provider interactorsProvider;

  private final Provider moshiProvider;

  private final Provider infoBarManagerProvider;

  /**
   * First of the eleven providers used only after construction; its value goes to
   * ViewModelInjector.setAccountsApiService.
   */
  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  /**
   * Kept apart from groupRelationshipsCacheProvider. The two may return the same
   * GroupRelationshipStore or different ones, depending on what was passed to create.
   */
  private final Provider groupRelationshipsCacheProvider2;

  /**
   * Also separate from preferencesManagerProvider; its value goes to
   * ViewModelInjector.setPreferencesManager rather than to the constructor.
   */
  private final Provider preferencesManagerProvider2;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * Its value is cast to EngagementActions and given to ViewModelFieldInjector.setBaseInteractors.
   */
  private final Provider baseInteractorsProvider;

  private final Provider adImpressionManagerProvider;

  private final Provider analyticsProvider;

  private final Provider adjustAttributionTrackerProvider;

  /**
   * Private; it only stores the providers. None of them is queried before get, so a provider that
   * fails does so only when a view model is requested.
   */
  private GroupsViewModel_Factory(
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider recentSearchesRepositoryProvider,
      Provider groupsRepositoryProvider,
      Provider timelineRepositoryProvider,
      Provider getCurrentGroupMemberAvatarsCacheProvider,
      Provider saveStateHandleProvider,
      Provider videoManagerProvider,
      Provider groupsApiServiceProvider,
      Provider groupsUpdateServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider interactorsProvider,
      Provider moshiProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider2,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider,
      Provider baseInteractorsProvider,
      Provider adImpressionManagerProvider,
      Provider analyticsProvider,
      Provider adjustAttributionTrackerProvider) {
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.getCurrentGroupMemberAvatarsCacheProvider = getCurrentGroupMemberAvatarsCacheProvider;
    this.saveStateHandleProvider = saveStateHandleProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.interactorsProvider = interactorsProvider;
    this.moshiProvider = moshiProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public GroupsViewModel get() {
    // The fourteen constructor providers are queried left to right in parameter order. The setter
    // calls that follow run only after the constructor has returned, so nothing the constructor
    // does can use the values they supply.
    GroupsViewModel instance = newInstance((GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (RecentSearchesRepository) recentSearchesRepositoryProvider.get(), (GroupsRepository) groupsRepositoryProvider.get(), (TimelineRepository) timelineRepositoryProvider.get(), (GetCurrentGroups) getCurrentGroupMemberAvatarsCacheProvider.get(), (SavedStateHandle) saveStateHandleProvider.get(), (VideoPlayerManager) videoManagerProvider.get(), (GroupRepository) groupsApiServiceProvider.get(), (GroupsUpdateService) groupsUpdateServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (GroupsInteractors) interactorsProvider.get(), (Moshi) moshiProvider.get(), (InfoBarController) infoBarManagerProvider.get());
    // Members of the base view model classes are injected after construction
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    // Receives the value of the second GroupRelationshipStore provider, not the one given to the
    // constructor.
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider2.get());
    // Receives the second PreferencesManager provider's value, kept separate in the same way.
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // The last four values go through ViewModelFieldInjector instead of ViewModelInjector.
    ViewModelFieldInjector.setBaseInteractors(instance, (EngagementActions) baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, (AdImpressionManager) adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, (AnalyticsTracker) analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, (AdjustAttributionTracker) adjustAttributionTrackerProvider.get());
    // Reached only after all eleven setters have run. If any of their providers throws, get
    // propagates the exception and the partly set-up instance is never returned.
    return instance;
  }

  /**
   * The parameter order matches the constructor: the first fourteen feed the GroupsViewModel
   * constructor and the last eleven feed the setters. All are raw Provider, so a misplaced
   * argument compiles and fails only at a cast in get.
   */
  public static GroupsViewModel_Factory create(
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider recentSearchesRepositoryProvider,
      Provider groupsRepositoryProvider,
      Provider timelineRepositoryProvider,
      Provider getCurrentGroupMemberAvatarsCacheProvider,
      Provider saveStateHandleProvider,
      Provider videoManagerProvider,
      Provider groupsApiServiceProvider,
      Provider groupsUpdateServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider interactorsProvider,
      Provider moshiProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider2,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider,
      Provider baseInteractorsProvider,
      Provider adImpressionManagerProvider,
      Provider analyticsProvider,
      Provider adjustAttributionTrackerProvider) {
    return new GroupsViewModel_Factory(groupRelationshipsCacheProvider,preferencesManagerProvider,recentSearchesRepositoryProvider,groupsRepositoryProvider,timelineRepositoryProvider,getCurrentGroupMemberAvatarsCacheProvider,saveStateHandleProvider,videoManagerProvider,groupsApiServiceProvider,groupsUpdateServiceProvider,statusUpdateServiceProvider,interactorsProvider,moshiProvider,infoBarManagerProvider,accountsApiServiceProvider,userRelationshipsCacheProvider,groupRelationshipsCacheProvider2,preferencesManagerProvider2,appStateManagerProvider,sessionManagerProvider,navHandlerFieldProvider,baseInteractorsProvider,adImpressionManagerProvider,analyticsProvider,adjustAttributionTrackerProvider);
  }

  /**
   * Builds the view model from the constructor dependencies alone. An instance made this way has
   * not received any of the eleven values that get passes to the setters.
   */
  public static GroupsViewModel newInstance(GroupRelationshipStore groupRelationshipsCache,
      PreferencesManager preferencesManager, RecentSearchesRepository recentSearchesRepository,
      GroupsRepository groupsRepository, TimelineRepository timelineRepository,
      GetCurrentGroups getCurrentGroupMemberAvatarsCache, SavedStateHandle saveStateHandle,
      VideoPlayerManager videoManager, GroupRepository groupsApiService,
      GroupsUpdateService groupsUpdateService, StatusEventEmitter statusUpdateService,
      GroupsInteractors interactors, Moshi moshi, InfoBarController infoBarManager) {
    return new GroupsViewModel(groupRelationshipsCache,preferencesManager,recentSearchesRepository,groupsRepository,timelineRepository,getCurrentGroupMemberAvatarsCache,saveStateHandle,videoManager,groupsApiService,groupsUpdateService,statusUpdateService,interactors,moshi,infoBarManager);
  }
}
