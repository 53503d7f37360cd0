/*
 * Builds GroupRequestPendingBSViewModel objects from fourteen providers. Each get() resolves seven
 * providers, including a CoroutineScope passed as externalScope, and hands them to the constructor
 * through newInstance. It then resolves the other seven and applies them to the new object with
 * ViewModelInjector setters. SessionManager and GroupRelationshipStore each have two providers,
 * one for the constructor and one for the matching setter, and each is resolved by its own get().
 * Because the constructor is private, create is the only way to obtain the factory.
 */
package com.torletor.app.features.groups.pendingrequests;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.group.interactors.GroupRequestPendingBSInteractors;

import app.groups.GroupRelationshipStore;

import app.groups.pendingrequests.GroupRequestPendingBSViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import infobar.InfoBarController;

import kotlinx.coroutines.CoroutineScope;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

import appstate.AppStateManager;

import app.navhost.NavHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GroupRequestPendingBSViewModel_Factory implements Provider<GroupRequestPendingBSViewModel> {
  // This provider and the next six feed the constructor, in newInstance's parameter order.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<GroupRequestPendingBSInteractors> groupRequestPendingBSInteractorsProvider;

  // Supplies the scope that the view model receives as externalScope; like the other providers, it
  // is resolved once per get() call.
  private final Provider<CoroutineScope> externalScopeProvider;

  // From here on, the providers serve only the setter calls that follow construction.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  // This is the setter-side GroupRelationshipStore provider, used by setGroupRelationshipsCache;
  // groupRelationshipsCacheProvider goes to the constructor instead.
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Separate from sessionManagerProvider: that one feeds the constructor and this one feeds
  // setSessionManager, and each is resolved independently.
  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  // Stores all fourteen providers without resolving any of them.
  private GroupRequestPendingBSViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<GroupRequestPendingBSInteractors> groupRequestPendingBSInteractorsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.groupRequestPendingBSInteractorsProvider = groupRequestPendingBSInteractorsProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GroupRequestPendingBSViewModel get() {
    // The constructor arguments are resolved left to right in parameter order, and the object is
    // built before any setter runs because each setter needs the instance.
    GroupRequestPendingBSViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), groupRelationshipsCacheProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get(), groupRequestPendingBSInteractorsProvider.get(), externalScopeProvider.get());
    // Setter injection runs after the constructor returns, so the constructor body cannot see
    // these seven values. A new view model is returned on every get().
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Public static way to build the factory; the argument order matches the private constructor
  // exactly, and none of the providers is called here. The two SessionManager providers and the
  // two GroupRelationshipStore providers share types, so a swapped pair would still compile.
  public static GroupRequestPendingBSViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<GroupRequestPendingBSInteractors> groupRequestPendingBSInteractorsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupRequestPendingBSViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, groupRelationshipsCacheProvider, groupsUpdateServiceProvider, infoBarManagerProvider, groupRequestPendingBSInteractorsProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  // Constructs the view model from resolved values only, without the seven setter-injected
  // dependencies that get() adds afterwards.
  public static GroupRequestPendingBSViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionManager sessionManager, GroupRelationshipStore groupRelationshipsCache,
      GroupsUpdateService groupsUpdateService, InfoBarController infoBarManager,
      GroupRequestPendingBSInteractors groupRequestPendingBSInteractors,
      CoroutineScope externalScope) {
    return new GroupRequestPendingBSViewModel(savedStateHandle, sessionManager, groupRelationshipsCache, groupsUpdateService, infoBarManager, groupRequestPendingBSInteractors, externalScope);
  }
}
