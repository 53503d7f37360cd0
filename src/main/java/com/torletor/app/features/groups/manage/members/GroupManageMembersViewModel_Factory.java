/*
 * Builds GroupManageMembersViewModel instances from fourteen injected providers. Each get()
 * resolves seven of them into constructor arguments through newInstance, then resolves the other
 * seven and hands each to a ViewModelInjector setter together with the new instance.
 * UserRelationshipsCache, GroupRelationshipStore and NavHandler each have two providers, one for
 * the constructor and one for the setter, so each pair of values comes from separate get() calls.
 * No state is kept beyond the final provider references.
 */
package com.torletor.app.features.groups.manage.members;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.group.interactors.GroupManageMembersInteractors;

import app.groups.GroupRelationshipStore;

import app.groups.members.GroupManageMembersViewModel;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class GroupManageMembersViewModel_Factory implements Provider<GroupManageMembersViewModel> {
  /**
   * First constructor argument. The setter's cache comes from userRelationshipsCacheProvider2.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Feeds the constructor's GroupRelationshipStore, while groupRelationshipsCacheProvider2 serves
   * setGroupRelationshipsCache.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * The NavHandler that goes to the constructor; the setter's comes from its own provider.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<GroupManageMembersInteractors> interactorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  /**
   * Last of the seven constructor providers. Every field after it feeds only the setters in get().
   */
  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Second UserRelationshipsCache provider, read only by setUserRelationshipsCache.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so create is the only way outside this class to obtain a factory. It only stores the
   * providers and asks none of them for a value.
   */
  private GroupManageMembersViewModel_Factory(Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupManageMembersInteractors> interactorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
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
  public GroupManageMembersViewModel get() {
    // Construction must come first because each setter below needs the instance. The seven
    // constructor values are resolved left to right, in the order newInstance declares them.
    GroupManageMembersViewModel instance = newInstance(userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), savedStateHandleProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get());
    // Setter values are fetched and applied only after the constructor returns, so nothing run
    // during construction sees them. If a provider throws here, get() fails and the partly set
    // instance is not returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Reads the second cache provider, separate from the one whose value went to the constructor.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // The setter's NavHandler comes from its own provider, apart from the constructor's.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Forwards all fourteen providers to the constructor by position. Three pairs share a type, so a
   * swap within a pair still compiles and only changes which role each provider serves. For
   * example, exchanging navHandlerProvider and navHandlerFieldProvider would send the
   * constructor's NavHandler through the setter's provider.
   */
  public static GroupManageMembersViewModel_Factory create(
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<GroupManageMembersInteractors> interactorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupManageMembersViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, navHandlerProvider, interactorsProvider, savedStateHandleProvider, groupsUpdateServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the constructor, so a view model made here directly gets none of the seven values
   * that get() passes to ViewModelInjector.
   */
  public static GroupManageMembersViewModel newInstance(
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, NavHandler navHandler,
      GroupManageMembersInteractors interactors, SavedStateHandle savedStateHandle,
      GroupsUpdateService groupsUpdateService, InfoBarManager infoBarManager) {
    return new GroupManageMembersViewModel(userRelationshipsCache, groupRelationshipsCache, navHandler, interactors, savedStateHandle, groupsUpdateService, infoBarManager);
  }
}
