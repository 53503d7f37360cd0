/*
 * Creates a DraleRioViewModel by first passing seven provider results to its constructor through
 * newInstance, then injecting seven further members with ViewModelInjector setters. No NavHandler
 * goes to the constructor here; the only one reaches the instance through setNavHandlerField. A
 * caller gets the factory from create(), which forwards its fourteen providers unchanged to the
 * private constructor, and from then on only get() reads them.
 */
package com.torletor.app.features.groups.manage.banned;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.group.GroupRepository;

import app.group.interactors.DraleRioInteractors;

import app.groups.GroupRelationshipStore;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import dralerio.DraleRioViewModel;

import appstate.AppStateManager;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * Builds a new DraleRioViewModel on every get() call and caches nothing itself. Whether
 * dependencies are shared depends only on each provider's binding.
 */
public final class DraleRioViewModel_Factory implements Provider<DraleRioViewModel> {
  /**
   * Constructor source for this type; userRelationshipsCacheProvider2 is a separate provider of
   * the same type used by the setter, so the two values match only if their bindings make them
   * match.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Paired with groupRelationshipsCacheProvider2 in the same way: one for the constructor, one for
   * setGroupRelationshipsCache.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<DraleRioInteractors> draleRioInteractorsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a GroupRepository provider under the name groupsApiServiceProvider; the type, not the
   * name, decides what it yields.
   */
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The only nav handler this factory supplies, applied after construction.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Keeps the providers as given with no checks; a null one fails only when get() calls it.
   */
  private DraleRioViewModel_Factory(Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<DraleRioInteractors> draleRioInteractorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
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
    this.draleRioInteractorsProvider = draleRioInteractorsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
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
  public DraleRioViewModel get() {
    // Argument order fixes the order in which providers are asked; an exception from any of them
    // aborts the build before the view model exists.
    DraleRioViewModel instance = newInstance(userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), draleRioInteractorsProvider.get(), savedStateHandleProvider.get(), groupsApiServiceProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get());
    // Field injection of the base view model members
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Members set from here on are not yet present while the view model's constructor runs, since
    // construction has already finished.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only when every provider and setter has succeeded; otherwise the half-built view
    // model is discarded.
    return instance;
  }

  /**
   * Because UserRelationshipsCache and GroupRelationshipStore each appear twice in this list,
   * swapping same-typed arguments compiles silently and feeds constructor and setter from the
   * wrong providers.
   */
  public static DraleRioViewModel_Factory create(Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<DraleRioInteractors> draleRioInteractorsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new DraleRioViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, draleRioInteractorsProvider, savedStateHandleProvider, groupsApiServiceProvider, groupsUpdateServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Plain construction with no setter calls, so using this directly skips the seven members that
   * get() adds afterwards.
   */
  public static DraleRioViewModel newInstance(UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache,
      DraleRioInteractors draleRioInteractors, SavedStateHandle savedStateHandle,
      GroupRepository groupsApiService, GroupsUpdateService groupsUpdateService,
      InfoBarController infoBarManager) {
    return new DraleRioViewModel(userRelationshipsCache, groupRelationshipsCache, draleRioInteractors, savedStateHandle, groupsApiService, groupsUpdateService, infoBarManager);
  }
}
