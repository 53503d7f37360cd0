/*
 * Assembles a DravaTiaBottomSheetViewModel from sixteen providers. get() passes nine resolved
 * values to the constructor through newInstance(), among them a SavedStateHandle, crash reporting
 * and attribution tracking. It then hands seven more to ViewModelInjector setters on the new
 * instance. Three types appear once for each phase: UserRelationshipsCache, SessionManager and
 * NavHandler. Both NavHandler providers are typed app.navhost.NavHandler, since that is the only
 * NavHandler imported.
 */
package com.torletor.app.features.timeline.bottomsheet;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import app.timeline.bottomsheet.DravaTiaBottomSheetViewModel;

import relationships.UserRelationshipsCache;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.dravatia.ToggleDravaTiaStatusHolder;

import app.session.SessionManager;

import timeline.TimelineRepository;

import attribution.AdjustAttributionTracker;

/**
 * Builds DravaTiaBottomSheetViewModel. Nine dependencies go through the constructor, then seven
 * fields are assigned through ViewModelInjector after construction.
 */
public final class DravaTiaBottomSheetViewModel_Factory implements Factory<DravaTiaBottomSheetViewModel> {
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * This is the first of two SessionManager providers, and it feeds the constructor.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Named interactors but typed ToggleDravaTiaStatusHolder. It is the fourth constructor argument.
   */
  private final Provider<ToggleDravaTiaStatusHolder> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * This NavHandler comes from navhost. navHandlerFieldProvider below holds app.navhost.NavHandler,
   * a different type with the same simple name, which is why that one is written fully qualified.
   */
  private final Provider<NavHandler> navHandlerProvider;

  /**
   * Crash reporting, the SavedStateHandle and attribution tracking are constructor inputs only.
   * None of them reaches ViewModelInjector.
   */
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * This field and the six after it feed the setters in get(), in declaration order.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The second SessionManager provider. The constructor receives sessionManagerProvider's value
   * and the setter receives this one's. They are separate get() calls, so they yield one object
   * only if the binding makes them so.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  /**
   * It is written with the full name, but it has the same type as navHandlerProvider, so swapping
   * the two in create() would still compile.
   */
  private final Provider<app.navhost.NavHandler> navHandlerFieldProvider;

  /**
   * Private, so create() is the way in. With three repeated types among sixteen providers, a
   * misordered pair of like-typed arguments compiles silently, so the order must stay matched to
   * create() and the field names.
   */
  private DravaTiaBottomSheetViewModel_Factory(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<ToggleDravaTiaStatusHolder> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<app.navhost.NavHandler> navHandlerFieldProvider) {
    // These are plain field copies. No provider is called while the factory itself is built.
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Builds a new view model on every call. Nothing is cached in this factory.
   */
  @Override
  public DravaTiaBottomSheetViewModel get() {
    // newInstance() receives nine arguments resolved left to right. The constructor runs before
    // any of the seven setters, so it sees none of their values from this factory.
    DravaTiaBottomSheetViewModel instance = newInstance(timelineRepositoryProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get(), navHandlerProvider.get(), firebaseCrashlyticsProvider.get(), savedStateHandleProvider.get(), adjustAttributionTrackerProvider.get());
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    // Uses sessionManagerProvider2, not the provider whose value went to the constructor.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    // Takes the app.navhost.NavHandler, not the navhost one already handed to the constructor.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only after all seven setters have run. If any provider throws, the partly built
    // instance is dropped along with the exception.
    return instance;
  }

  /**
   * Stores the providers only. The view model and its dependencies are made later, afresh on each
   * get().
   */
  public static DravaTiaBottomSheetViewModel_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<ToggleDravaTiaStatusHolder> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<app.navhost.NavHandler> navHandlerFieldProvider) {
    return new DravaTiaBottomSheetViewModel_Factory(timelineRepositoryProvider, sessionManagerProvider, userRelationshipsCacheProvider, interactorsProvider, infoBarManagerProvider, navHandlerProvider, firebaseCrashlyticsProvider, savedStateHandleProvider, adjustAttributionTrackerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Builds only the constructor phase. The seven injector fields stay unset on an instance made
   * here unless the caller also runs the ViewModelInjector setters.
   */
  public static DravaTiaBottomSheetViewModel newInstance(TimelineRepository timelineRepository,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      ToggleDravaTiaStatusHolder interactors, InfoBarController infoBarManager, NavHandler navHandler,
      FirebaseCrashlytics firebaseCrashlytics, SavedStateHandle savedStateHandle,
      AdjustAttributionTracker adjustAttributionTracker) {
    return new DravaTiaBottomSheetViewModel(timelineRepository, sessionManager, userRelationshipsCache, interactors, infoBarManager, navHandler, firebaseCrashlytics, savedStateHandle, adjustAttributionTracker);
  }
}
