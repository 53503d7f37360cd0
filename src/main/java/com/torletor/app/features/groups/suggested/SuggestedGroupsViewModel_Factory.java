/*
 * Creates SuggestedGroupsViewModel in two stages: six dependencies go through the constructor via
 * newInstance(), and seven more are set afterwards through ViewModelInjector calls on the finished
 * instance. create() takes all thirteen Providers in that order, constructor ones first, and get()
 * resolves them in the same sequence. Two Providers have type GroupRelationshipStore, one for the
 * constructor and one for injectGroupRelationshipsCache, so the view model may receive the same
 * store twice or two different ones, depending on the binding's scope.
 */
package com.torletor.app.features.groups.suggested;

import app.data.repository.GroupsRepository;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import relationships.UserRelationshipsCache;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import app.session.SessionManager;

import app.group.GroupRepository;

import app.groups.GroupRelationshipStore;

import app.groups.suggested.GroupEndpoints;
import app.groups.suggested.SuggestedGroupsViewModel;

import infobar.InfoBarController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedGroupsViewModel_Factory implements Factory<SuggestedGroupsViewModel> {
  private final Provider<GroupEndpoints> interactorsProvider;

  /**
   * Feeds the constructor's GroupRelationshipStore argument; separate from
   * groupRelationshipsCacheProvider2, which is used only for field injection.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Used only in get(), for injectGroupRelationshipsCache after construction.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Passed to injectNavHandlerField, the last injection performed.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Only stores the thirteen Providers; nothing is resolved, so a missing dependency cannot fail
   * until get() runs.
   */
  private SuggestedGroupsViewModel_Factory(Provider<GroupEndpoints> interactorsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public SuggestedGroupsViewModel get() {
    // The six constructor dependencies are resolved here, left to right, before any injected
    // field's Provider is touched; if one throws, no view model exists and none of the later
    // Providers is called.
    SuggestedGroupsViewModel instance = newInstance(interactorsProvider.get(), groupRelationshipsCacheProvider.get(), groupsRepositoryProvider.get(), savedStateHandleProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    // These calls run only after the constructor has returned, so the values they pass are not
    // available to code inside the constructor itself.
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all seven injections have run, so callers of get() receive the instance
    // with every value this factory supplies already set.
    return instance;
  }

  /**
   * Parameter order must match the constructor exactly; because the two GroupRelationshipStore
   * Providers share a type, swapping them would still compile but route each to the other role.
   */
  public static SuggestedGroupsViewModel_Factory create(
      Provider<GroupEndpoints> interactorsProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new SuggestedGroupsViewModel_Factory(interactorsProvider, groupRelationshipsCacheProvider, groupsRepositoryProvider, savedStateHandleProvider, groupsApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Takes only the six constructor dependencies; a view model built this way does not receive the
   * seven values that get() injects afterwards.
   */
  public static SuggestedGroupsViewModel newInstance(GroupEndpoints interactors,
      GroupRelationshipStore groupRelationshipsCache, GroupsRepository groupsRepository,
      SavedStateHandle savedStateHandle, GroupRepository groupsApiService,
      InfoBarController infoBarManager) {
    return new SuggestedGroupsViewModel(interactors, groupRelationshipsCache, groupsRepository, savedStateHandle, groupsApiService, infoBarManager);
  }
}
