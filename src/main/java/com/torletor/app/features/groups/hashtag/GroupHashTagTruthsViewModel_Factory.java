/*
 * Builds GroupHashTagTruthsViewModel objects from twenty-two dependency providers held in final
 * fields. On each get() call eleven values go to the view model's constructor through newInstance;
 * seven more are then passed to ViewModelInjector setters and the last four to
 * ViewModelFieldInjector setters, in that order, before the object is returned.
 * GroupRelationshipStore has three providers and UserRelationshipsCache two, each used at a
 * different point, so they must be kept apart by position.
 */
package com.torletor.app.features.groups.hashtag;

import accounts.AccountsApiService;
import app.actions.EngagementActions;
import ads.AdImpressionManager;
import analytics.AnalyticsTracker;
import androidx.lifecycle.SavedStateHandle;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;
import app.groups.hashtag.GroupHashTagTruthsViewModel;
import app.group.GroupRepository;
import infobar.InfoBarManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.group.interactors.GroupHashTagTruthsInteractors;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import app.groups.GroupRelationshipStore;
import app.session.SessionManager;
import timeline.TimelineRepository;
import app.data.GroupsUpdateService;
import app.data.StatusCreatedEditedService;
import relationships.UserRelationshipsCache;
import app.video.player.VideoPlayerManager;

/**
 * Implements Dagger's Factory interface, whose get() is overridden below; the other public members
 * are static.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupHashTagTruthsViewModel_Factory implements Factory<GroupHashTagTruthsViewModel> {
  // First of three GroupRelationshipStore providers: this one feeds the first constructor
  // argument, groupsRelationshipsCacheProvider the fifth, and groupRelationshipsCacheProvider2 the
  // setGroupRelationshipsCache call. The names differ by one letter or a digit, and any swap
  // between them in create would compile.
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  // Feeds the second constructor argument, while userRelationshipsCacheProvider2 feeds
  // setUserRelationshipsCache after construction.
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupHashTagTruthsInteractors> groupHashTagTruthsInteractorsProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider;

  private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  // SavedStateHandle goes in as the seventh constructor argument.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  // Fields from here to navHandlerFieldProvider serve the ViewModelInjector setters; the four
  // after them serve ViewModelFieldInjector.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Only NavHandler provider in this factory; its value reaches the view model solely through
  // setNavHandlerField, never the constructor.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // First of the four providers whose values go to ViewModelFieldInjector rather than
  // ViewModelInjector; those setters run last in get().
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  // Private; it only copies the twenty-two references and calls none of them, so creating the
  // factory resolves nothing.
  private GroupHashTagTruthsViewModel_Factory(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupHashTagTruthsInteractors> groupHashTagTruthsInteractorsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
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
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupHashTagTruthsInteractorsProvider = groupHashTagTruthsInteractorsProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.groupsRelationshipsCacheProvider = groupsRelationshipsCacheProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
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

  // Every call creates a new view model because newInstance always uses new, and asks all
  // twenty-two providers once each. No null checks are made, so a null from a provider is passed
  // on unchanged.
  @Override
  public GroupHashTagTruthsViewModel get() {
    // Arguments are evaluated left to right: groupRelationshipsCacheProvider is asked first,
    // timelineRepositoryProvider eleventh. If any provider throws, get() stops there, no setter
    // runs and no view model is returned.
    GroupHashTagTruthsViewModel instance = newInstance(groupRelationshipsCacheProvider.get(), userRelationshipsCacheProvider.get(), groupHashTagTruthsInteractorsProvider.get(), groupsUpdateServiceProvider.get(), groupsRelationshipsCacheProvider.get(), statusCreatedEditedServiceProvider.get(), savedStateHandleProvider.get(), videoManagerProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get(), timelineRepositoryProvider.get());
    // Setter values arrive only after the constructor has returned, so the constructor cannot rely
    // on any of these eleven.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Uses the second UserRelationshipsCache provider, distinct from the one given to the
    // constructor.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    // Uses the third GroupRelationshipStore provider; the first and fifth constructor arguments
    // came from the other two.
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // ViewModelFieldInjector setters follow all seven ViewModelInjector calls, so by this point
    // every ViewModelInjector setter has already been applied.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  // Static entry point; it forwards all twenty-two providers to the private constructor in the
  // same order, with no checks.
  public static GroupHashTagTruthsViewModel_Factory create(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupHashTagTruthsInteractors> groupHashTagTruthsInteractorsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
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
    return new GroupHashTagTruthsViewModel_Factory(groupRelationshipsCacheProvider, userRelationshipsCacheProvider, groupHashTagTruthsInteractorsProvider, groupsUpdateServiceProvider, groupsRelationshipsCacheProvider, statusCreatedEditedServiceProvider, savedStateHandleProvider, videoManagerProvider, groupsApiServiceProvider, infoBarManagerProvider, timelineRepositoryProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  // Takes the eleven constructor values already resolved; a view model built straight from here
  // receives none of the eleven setter values that get() adds afterwards.
  public static GroupHashTagTruthsViewModel newInstance(
      GroupRelationshipStore groupRelationshipsCache,
      UserRelationshipsCache userRelationshipsCache,
      GroupHashTagTruthsInteractors groupHashTagTruthsInteractors,
      GroupsUpdateService groupsUpdateService, GroupRelationshipStore groupsRelationshipsCache,
      StatusCreatedEditedService statusCreatedEditedService, SavedStateHandle savedStateHandle,
      VideoPlayerManager videoManager, GroupRepository groupsApiService,
      InfoBarManager infoBarManager, TimelineRepository timelineRepository) {
    return new GroupHashTagTruthsViewModel(groupRelationshipsCache, userRelationshipsCache, groupHashTagTruthsInteractors, groupsUpdateService, groupsRelationshipsCache, statusCreatedEditedService, savedStateHandle, videoManager, groupsApiService, infoBarManager, timelineRepository);
  }
}
