/*
 * Builds a GroupManageAdminsViewModel from fourteen javax.inject providers in two stages: get()
 * pulls seven values into the view model's constructor through newInstance, then pulls seven more
 * and passes each to a ViewModelInjector setter before returning. The private constructor only
 * stores the providers, so create() is the only way in from outside. Apart from those final
 * provider fields no state is kept, so one factory can serve any number of get() calls, and each
 * call constructs a separate view model object.
 */
package com.torletor.app.features.groups.manage.admins;

import androidx.lifecycle.SavedStateHandle;

import app.group.interactors.GroupManageAdminsInteractors;

import app.dispatch4.GroupManageAdminsViewModel;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.groups.GroupRelationshipStore;

import app.navhost.NavHandler;


import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class GroupManageAdminsViewModel_Factory implements Provider<GroupManageAdminsViewModel> {
  /**
   * Feeds the constructor argument; userRelationshipsCacheProvider2 supplies the same type to the
   * setter, and because each is asked separately the two may or may not return the same object,
   * depending on their bindings.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Same split as above: this one goes to the constructor, groupRelationshipsCacheProvider2 goes
   * to setGroupRelationshipsCache.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Constructor copy of the nav handler; navHandlerFieldProvider supplies the one passed to
   * setNavHandlerField.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<GroupManageAdminsInteractors> groupManageAdminsInteractorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails with a
   * NullPointerException when get() reaches it.
   */
  private GroupManageAdminsViewModel_Factory(Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupManageAdminsInteractors> groupManageAdminsInteractorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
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
    this.groupManageAdminsInteractorsProvider = groupManageAdminsInteractorsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GroupManageAdminsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order;
    // if one throws, no view model is built and the later providers are never called.
    GroupManageAdminsViewModel instance = newInstance(userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), groupManageAdminsInteractorsProvider.get(), savedStateHandleProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get());
    // Field injection of the base view model members
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // These setters run only after the constructor has returned, so code in the view model's
    // constructor cannot rely on any member set here.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // If any setter above throws, the partly injected instance is dropped and nothing is returned.
    return instance;
  }

  /**
   * Parameters are positional and several share a type (two UserRelationshipsCache, two
   * GroupRelationshipStore, two NavHandler), so swapping two of them still compiles but routes a
   * provider to the wrong slot.
   */
  public static GroupManageAdminsViewModel_Factory create(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupManageAdminsInteractors> groupManageAdminsInteractorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupManageAdminsViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, navHandlerProvider, groupManageAdminsInteractorsProvider, savedStateHandleProvider, groupsUpdateServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the constructor and none of the ViewModelInjector setters, so a view model built
   * here directly lacks the members that get() injects afterwards.
   */
  public static GroupManageAdminsViewModel newInstance(UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, NavHandler navHandler,
      GroupManageAdminsInteractors groupManageAdminsInteractors, SavedStateHandle savedStateHandle,
      GroupsUpdateService groupsUpdateService, InfoBarController infoBarManager) {
    return new GroupManageAdminsViewModel(userRelationshipsCache, groupRelationshipsCache, navHandler, groupManageAdminsInteractors, savedStateHandle, groupsUpdateService, infoBarManager);
  }
}
