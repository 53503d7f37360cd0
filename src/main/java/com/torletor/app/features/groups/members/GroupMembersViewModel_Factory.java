/*
 * Builds GroupMembersViewModel objects on request from thirteen providers held by one factory
 * object. Each get() call resolves the first six providers, passes them to the constructor through
 * newInstance, and then resolves the other seven and hands each one to a ViewModelInjector setter
 * on the new object. UserRelationshipsCache and GroupRelationshipStore each appear twice: one
 * provider of each feeds the constructor and a separate one feeds the matching setter, and each is
 * resolved by its own get(). Because the constructor is private, the factory itself can only be
 * obtained through create.
 */
package com.torletor.app.features.groups.members;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.group.interactors.GroupMembersInteractors;

import app.groups.GroupRelationshipStore;

import app.groups.members2.GroupMembersViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import infobar.InfoBarController;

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
public final class GroupMembersViewModel_Factory implements Provider<GroupMembersViewModel> {
  // This provider and the next five feed the constructor, in the same order that newInstance takes
  // its parameters.
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GroupMembersInteractors> interactorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // This provider and the six after it are used only by the setter calls that run after
  // construction.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  // Kept separate from userRelationshipsCacheProvider: this one goes to setUserRelationshipsCache
  // and the other goes to the constructor, so each path gets its own resolved value.
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  // Only stores the providers; nothing is resolved here, so no dependency is created until get()
  // runs.
  private GroupMembersViewModel_Factory(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupMembersInteractors> interactorsProvider,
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
    this.interactorsProvider = interactorsProvider;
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
  public GroupMembersViewModel get() {
    // The object has to exist before the setters below can receive it, so construction comes
    // first; Java evaluates the six provider calls left to right in argument order.
    GroupMembersViewModel instance = newInstance(userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), interactorsProvider.get(), savedStateHandleProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get());
    // Setter values arrive only after the constructor has returned, so code in the
    // GroupMembersViewModel constructor cannot see these seven values. Because newInstance always
    // uses new, every call of get() returns a fresh view model.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Static entry point for the injector; it takes the providers in the same order as the private
  // constructor and wraps them without calling any of them. Swapping the two same-typed providers
  // would still compile, so the order has to be kept by hand.
  public static GroupMembersViewModel_Factory create(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupMembersInteractors> interactorsProvider,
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
    return new GroupMembersViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, interactorsProvider, savedStateHandleProvider, groupsUpdateServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Builds the view model from values that are already resolved; an object made this way has not
  // had the seven ViewModelInjector setters applied, because get() applies them afterwards.
  public static GroupMembersViewModel newInstance(UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, GroupMembersInteractors interactors,
      SavedStateHandle savedStateHandle, GroupsUpdateService groupsUpdateService,
      InfoBarController infoBarManager) {
    return new GroupMembersViewModel(userRelationshipsCache, groupRelationshipsCache, interactors, savedStateHandle, groupsUpdateService, infoBarManager);
  }
}
