/*
 * Builds BookmarksViewModel objects from nineteen stored providers: each get() call constructs the
 * view model from eight of them, then passes values from the remaining eleven to setters, seven on
 * ViewModelInjector and four on ViewModelFieldInjector. Four dependency types, the accounts API
 * service, user relationships cache, group relationship store and app state manager, appear twice:
 * once as a constructor argument and once as a setter value, each drawn from its own provider
 * field. create stores the providers, and newInstance performs only the construction step.
 */
package com.torletor.app.features.usersettings.bookmarks;

import analytics.AnalyticsTracker;
import ads.AdImpressionManager;
import app.actions.EngagementActions;
import app.bookmarks2.BookmarksViewModel;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;
import app.data.StatusEventEmitter;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.video.player.VideoPlayerManager;
import bookmarks.BookmarksInteractors;
import infobar.InfoBarController;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import javax.inject.Provider;
import appstate.AppStateManager;
import app.navhost.NavHandler;
import attribution.AdjustAttributionTracker;

public final class BookmarksViewModel_Factory implements Provider<BookmarksViewModel> {
  /**
   * The first eight provider fields feed the constructor in this order; every field after the info
   * bar and interactors providers feeds a setter in get().
   */
  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<BookmarksInteractors> bookmarksInteractorsProvider;

  /**
   * A separate field from accountsApiServiceProvider, used only for the setter call; if the two
   * providers yield different objects, the view model receives one through its constructor and the
   * other through setAccountsApiService.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  /**
   * Same pairing as above for the user relationships cache, and below for the group relationship
   * store and the app state manager.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * The last four providers go to ViewModelFieldInjector rather than ViewModelInjector.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Private and positional; because four types occur twice in this list, swapping one of a pair
   * with its twin still compiles and only changes which provider serves the constructor and which
   * serves the setter.
   */
  private BookmarksViewModel_Factory(Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<BookmarksInteractors> bookmarksInteractorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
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
    this.videoManagerProvider = videoManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.bookmarksInteractorsProvider = bookmarksInteractorsProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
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

  @Override
  public BookmarksViewModel get() {
    // All eight constructor values are requested here in parameter order before any setter value
    // is requested, and the constructor has returned before any of the eleven setter calls run.
    BookmarksViewModel instance = newInstance(videoManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), appStateManagerProvider.get(), statusUpdateServiceProvider.get(), infoBarManagerProvider.get(), bookmarksInteractorsProvider.get());
    // From here on each repeated type comes from its second provider, not the one used above: for
    // example, accountsApiServiceProvider.get() fed the constructor, while
    // accountsApiServiceProvider2.get() is the value handed to setAccountsApiService.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The four ViewModelFieldInjector calls follow the seven ViewModelInjector calls; every
    // provider field is asked exactly once per get(), 8 plus 11 for nineteen requests in all.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  /**
   * Passes its arguments to the private constructor unchanged, so its parameter order must stay
   * identical to the constructor's, including where each twin of a repeated type sits.
   */
  public static BookmarksViewModel_Factory create(
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<BookmarksInteractors> bookmarksInteractorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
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
    return new BookmarksViewModel_Factory(videoManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, statusUpdateServiceProvider, infoBarManagerProvider, bookmarksInteractorsProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Performs construction alone; an instance obtained here has not been through any of the eleven
   * setter calls that get() makes.
   */
  public static BookmarksViewModel newInstance(VideoPlayerManager videoManager,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      StatusEventEmitter statusUpdateService, InfoBarController infoBarManager,
      BookmarksInteractors bookmarksInteractors) {
    return new BookmarksViewModel(videoManager, accountsApiService, userRelationshipsCache, groupRelationshipsCache, appStateManager, statusUpdateService, infoBarManager, bookmarksInteractors);
  }
}
