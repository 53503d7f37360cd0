/*
 * Assembles a GroupManageBottomSheetViewModel from fifteen providers: get() resolves eight of
 * them, including a kotlinx CoroutineScope, for the constructor via newInstance, then resolves
 * seven more and passes each to a ViewModelInjector setter. The constructor is private and only
 * records the providers, so create() is the public way to build the factory. Each get() call runs
 * the whole sequence again and constructs a separate view model object; the factory keeps no
 * result between calls.
 */
package com.torletor.app.features.groups.manage.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.group.interactors.GroupManageBottomSheetInteractors;

import app.groups.GroupRelationshipStore;

import app.groups.manage.GroupManageBottomSheetViewModel;

import app.navhost.NavHandler;


import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarController;

import kotlinx.coroutines.CoroutineScope;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * Unlike the other two view model factories in these packages, this one also passes a
 * CoroutineScope into the constructor.
 */
public final class GroupManageBottomSheetViewModel_Factory implements Provider<GroupManageBottomSheetViewModel> {
  /**
   * Goes to the constructor; userRelationshipsCacheProvider2 feeds the setter, and the two values
   * are only the same object if their bindings make them so.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Constructor copy; groupRelationshipsCacheProvider2 serves setGroupRelationshipsCache
   * separately.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Constructor nav handler; navHandlerFieldProvider supplies a second one for setNavHandlerField,
   * which may differ depending on bindings.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<GroupManageBottomSheetInteractors> groupManageBottomSheetInteractorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Asked once per get() call and passed to the constructor as the last argument; what scope comes
   * back is up to the binding.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Fields are assigned as received; a null provider goes unnoticed until get() calls it and
   * throws a NullPointerException.
   */
  private GroupManageBottomSheetViewModel_Factory(Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupManageBottomSheetInteractors> groupManageBottomSheetInteractorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.groupManageBottomSheetInteractorsProvider = groupManageBottomSheetInteractorsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GroupManageBottomSheetViewModel get() {
    // All eight providers are asked left to right before the constructor runs; if one throws, the
    // remaining ones are not called and no view model is created.
    GroupManageBottomSheetViewModel instance = newInstance(userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), groupManageBottomSheetInteractorsProvider.get(), savedStateHandleProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get(), externalScopeProvider.get());
    // Field injection of the base view model members
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Run strictly after construction, so the view model's constructor cannot depend on these
    // members being present.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only once all setters have run; an exception in any setter drops the instance.
    return instance;
  }

  /**
   * Arguments are positional and three types repeat (UserRelationshipsCache,
   * GroupRelationshipStore, NavHandler), so a swap between same-typed providers still compiles but
   * wires the wrong source.
   */
  public static GroupManageBottomSheetViewModel_Factory create(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupManageBottomSheetInteractors> groupManageBottomSheetInteractorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupManageBottomSheetViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, navHandlerProvider, groupManageBottomSheetInteractorsProvider, savedStateHandleProvider, groupsUpdateServiceProvider, infoBarManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Only invokes the constructor; a view model made here directly has none of the seven members
   * that get() injects through ViewModelInjector.
   */
  public static GroupManageBottomSheetViewModel newInstance(
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, NavHandler navHandler,
      GroupManageBottomSheetInteractors groupManageBottomSheetInteractors,
      SavedStateHandle savedStateHandle, GroupsUpdateService groupsUpdateService,
      InfoBarController infoBarManager, CoroutineScope externalScope) {
    return new GroupManageBottomSheetViewModel(userRelationshipsCache, groupRelationshipsCache, navHandler, groupManageBottomSheetInteractors, savedStateHandle, groupsUpdateService, infoBarManager, externalScope);
  }
}
