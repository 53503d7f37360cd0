/*
 * Builds ManageGroupViewModel instances from fourteen injected providers. Each get() resolves
 * seven of them into constructor arguments through newInstance, then resolves the other seven and
 * hands each to a ViewModelInjector setter together with the new instance. AppStateManager and
 * GroupRelationshipStore each have two providers, one for the constructor and one for the setter,
 * so their two values come from separate get() calls. The factory keeps no state besides the final
 * provider references, and create is its only public entry point.
 */
package com.torletor.app.features.groups.manage.main;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import app.data.MediaUpdateService;

import app.data.repository.GroupsRepository;

import app.group.interactors.ManageGroupInteractors;

import app.groups.GroupRelationshipStore;

import app.groups.manage2.ManageGroupViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarManager;

import app.navhost.NavHandler;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class ManageGroupViewModel_Factory implements Provider<ManageGroupViewModel> {
  /**
   * Feeds the first constructor argument. The setter's AppStateManager comes from
   * appStateManagerProvider2 instead.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Feeds the constructor's GroupRelationshipStore argument, while
   * groupRelationshipsCacheProvider2 serves setGroupRelationshipsCache.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<ManageGroupInteractors> manageGroupInteractorsProvider;

  private final Provider<GroupsRepository> groupsRepositoryProvider;

  private final Provider<MediaUpdateService> mediaUpdateServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Last of the seven constructor providers. The fields from here on feed only the setters in
   * get().
   */
  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so factories come only from create. It only stores each provider and asks none of
   * them for a value.
   */
  private ManageGroupViewModel_Factory(Provider<AppStateManager> appStateManagerProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<ManageGroupInteractors> manageGroupInteractorsProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.manageGroupInteractorsProvider = manageGroupInteractorsProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.mediaUpdateServiceProvider = mediaUpdateServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ManageGroupViewModel get() {
    // The instance must exist before any setter can receive it, which is why construction comes
    // first. The seven constructor values are resolved left to right in argument order.
    ManageGroupViewModel instance = newInstance(appStateManagerProvider.get(), groupRelationshipsCacheProvider.get(), manageGroupInteractorsProvider.get(), groupsRepositoryProvider.get(), mediaUpdateServiceProvider.get(), savedStateHandleProvider.get(), infoBarManagerProvider.get());
    // Setter values arrive only after the constructor has returned, so code run during
    // construction cannot use them. A provider that throws here aborts get() and the instance is
    // dropped.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    // Uses the second GroupRelationshipStore provider, not the one whose value went to the
    // constructor.
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    // Uses appStateManagerProvider2, so the constructor and the setter each get their
    // AppStateManager from a separate get() call.
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Forwards the providers to the constructor by position. Some pairs share a type, so swapping
   * them would still compile. For example, passing appStateManagerProvider and
   * appStateManagerProvider2 the other way round would only change which one feeds the constructor
   * and which one feeds setAppStateManager.
   */
  public static ManageGroupViewModel_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<ManageGroupInteractors> manageGroupInteractorsProvider,
      Provider<GroupsRepository> groupsRepositoryProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ManageGroupViewModel_Factory(appStateManagerProvider, groupRelationshipsCacheProvider, manageGroupInteractorsProvider, groupsRepositoryProvider, mediaUpdateServiceProvider, savedStateHandleProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs the constructor alone. An instance built through this method directly never receives the
   * seven values that get() hands to ViewModelInjector.
   */
  public static ManageGroupViewModel newInstance(AppStateManager appStateManager,
      GroupRelationshipStore groupRelationshipsCache, ManageGroupInteractors interactors,
      GroupsRepository groupsRepository, MediaUpdateService mediaUpdateService,
      SavedStateHandle savedStateHandle, InfoBarManager infoBarManager) {
    return new ManageGroupViewModel(appStateManager, groupRelationshipsCache, interactors, groupsRepository, mediaUpdateService, savedStateHandle, infoBarManager);
  }
}
