/*
 * Assembles a StatusOverflowBottomSheetViewModel from seventeen providers. get() resolves ten
 * constructor inputs and builds the instance through newInstance(). The inputs are the
 * StatusActions bundle, the timeline repository, group and user relationship stores, the info bar,
 * the session, a group update service, a SavedStateHandle, an external CoroutineScope and an
 * Android Context. get() then sets seven shared fields through ViewModelInjector. Like
 * StatusOverflowBottomSheetInteractors_Factory, this class implements Provider directly.
 */
package com.torletor.app.features.timeline.bottomsheet;

import accounts.AccountsApiService;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import app.timeline.bottomsheet.StatusActions;
import app.timeline.bottomsheet.StatusOverflowBottomSheetViewModel;

import relationships.UserRelationshipsCache;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import app.data.GroupsUpdateService;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import timeline.TimelineRepository;

public final class StatusOverflowBottomSheetViewModel_Factory implements Provider<StatusOverflowBottomSheetViewModel> {
  /**
   * Supplies StatusActions. An instance of StatusOverflowBottomSheetInteractors_Factory fits here,
   * since it implements Provider<StatusActions>.
   */
  private final Provider<StatusActions> interactorsProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  /**
   * Note the extra s. groupsRelationshipsCacheProvider feeds the constructor, while
   * groupRelationshipsCacheProvider further down feeds setGroupRelationshipsCache. Both are
   * GroupRelationshipStore providers, so mixing them up still compiles.
   */
  private final Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * This is the first of two SessionManager providers. It goes to the constructor, and
   * sessionManagerProvider2 goes to setSessionManager.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Resolved once per get() and handed to the constructor. This factory neither creates nor
   * cancels the scope.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * The Context is the last constructor argument. Which Context arrives is decided by the binding
   * behind this provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * This field and the six after it feed the ViewModelInjector setters in get(), in this same
   * order.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, and create() forwards to it. Three types repeat among the seventeen parameters, so
   * misordering a like-typed pair compiles without warning.
   */
  private StatusOverflowBottomSheetViewModel_Factory(Provider<StatusActions> interactorsProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<Context> contextProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    // The constructor only copies providers. None is called while the factory is built.
    this.interactorsProvider = interactorsProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.groupsRelationshipsCacheProvider = groupsRelationshipsCacheProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.contextProvider = contextProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Each call makes a new view model, and the factory keeps no reference to it.
   */
  @Override
  public StatusOverflowBottomSheetViewModel get() {
    // Ten provider calls, evaluated left to right, come before construction. The constructor
    // therefore runs before this factory sets any injector field.
    StatusOverflowBottomSheetViewModel instance = newInstance(interactorsProvider.get(), timelineRepositoryProvider.get(), groupsRelationshipsCacheProvider.get(), infoBarManagerProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), groupsUpdateServiceProvider.get(), savedStateHandleProvider.get(), externalScopeProvider.get(), contextProvider.get());
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // This is the second UserRelationshipsCache lookup in this call, a separate get() from the
    // constructor's.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    // Uses groupRelationshipsCacheProvider, not the groupsRelationshipsCacheProvider whose value
    // went to the constructor.
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all seven setters have run. A throwing provider drops the partly built
    // instance.
    return instance;
  }

  /**
   * Stores the seventeen providers in constructor order. No dependency is created until get().
   */
  public static StatusOverflowBottomSheetViewModel_Factory create(
      Provider<StatusActions> interactorsProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> externalScopeProvider, Provider<Context> contextProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new StatusOverflowBottomSheetViewModel_Factory(interactorsProvider, timelineRepositoryProvider, groupsRelationshipsCacheProvider, infoBarManagerProvider, sessionManagerProvider, userRelationshipsCacheProvider, groupsUpdateServiceProvider, savedStateHandleProvider, externalScopeProvider, contextProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Covers the constructor phase only. An instance made here alone lacks the seven injector fields
   * unless the caller sets them.
   */
  public static StatusOverflowBottomSheetViewModel newInstance(StatusActions interactors,
      TimelineRepository timelineRepository, GroupRelationshipStore groupsRelationshipsCache,
      InfoBarController infoBarManager, SessionManager sessionManager,
      UserRelationshipsCache userRelationshipsCache, GroupsUpdateService groupsUpdateService,
      SavedStateHandle savedStateHandle, CoroutineScope externalScope, Context context) {
    return new StatusOverflowBottomSheetViewModel(interactors, timelineRepository, groupsRelationshipsCache, infoBarManager, sessionManager, userRelationshipsCache, groupsUpdateService, savedStateHandle, externalScope, context);
  }
}
