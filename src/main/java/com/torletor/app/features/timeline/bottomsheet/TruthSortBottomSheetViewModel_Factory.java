/*
 * Builds a TruthSortBottomSheetViewModel for Dagger's object graph. create stores ten providers,
 * and each get call resolves three of them into the constructor through newInstance, then resolves
 * the other seven and passes them to ViewModelInjector setters on the finished instance.
 * Construction has to come first, because the setters need an instance to write into. Each get
 * call asks every provider again, so whether a dependency is shared or fresh depends on the
 * provider the graph supplied, not on this class.
 */
package com.torletor.app.features.timeline.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;
import app.data.StatusEventEmitter;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.timeline.bottomsheet.TruthSortBottomSheetViewModel;
import timeline.TimelineRepository;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import appstate.AppStateManager;

import app.navhost.NavHandler;

public final class TruthSortBottomSheetViewModel_Factory implements Factory<TruthSortBottomSheetViewModel> {
  /**
   * The first three providers feed the constructor. The remaining seven fields feed the setters
   * that run in get after construction.
   */
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Consumed by setNavHandlerField, the last setter get calls before returning.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only through create. It only stores the providers and calls none of
   * them, so no dependency is resolved until get runs.
   */
  private TruthSortBottomSheetViewModel_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public TruthSortBottomSheetViewModel get() {
    // Constructor arguments are resolved in this order: timeline repository, event emitter, saved
    // state handle. If any of these providers throws, no instance exists and none of the setters
    // below run.
    TruthSortBottomSheetViewModel instance = newInstance(timelineRepositoryProvider.get(), statusUpdateServiceProvider.get(), savedStateHandleProvider.get());
    // Members of the base view model are injected after construction.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Each setter receives the same instance built above. The call order matches the field
    // declaration order.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The instance is returned only after all seven setters have run, so a caller of get never
    // receives one with those members unset.
    return instance;
  }

  /**
   * The graph builds this factory through this static entry point. The arguments are forwarded
   * unchanged, in the same order, to the private constructor.
   */
  public static TruthSortBottomSheetViewModel_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new TruthSortBottomSheetViewModel_Factory(timelineRepositoryProvider, statusUpdateServiceProvider, savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the constructor and none of the seven ViewModelInjector setters, so an instance
   * from here alone lacks the members that get injects afterwards.
   */
  public static TruthSortBottomSheetViewModel newInstance(TimelineRepository timelineRepository,
      StatusEventEmitter statusUpdateService, SavedStateHandle savedStateHandle) {
    return new TruthSortBottomSheetViewModel(timelineRepository, statusUpdateService, savedStateHandle);
  }
}
