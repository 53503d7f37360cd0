/*
 * Builds PendingRequestsViewModel objects from twelve providers. Each get() resolves five
 * providers, passes them to the constructor through newInstance, and then applies seven more to
 * the new object through ViewModelInjector setters. GroupRelationshipStore has two providers whose
 * names differ by one letter: groupsRelationshipsCacheProvider feeds the constructor and
 * groupRelationshipsCacheProvider feeds setGroupRelationshipsCache. The constructor is private, so
 * the factory can only be obtained through create.
 */
package com.torletor.app.features.groups.pendingrequests;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.group.GroupRepository;

import app.groups.GroupRelationshipStore;

import pendingrequests.PendingRequestsViewModelInteractors;

import app.groups.pendingrequests.PendingRequestsViewModel;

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
public final class PendingRequestsViewModel_Factory implements Provider<PendingRequestsViewModel> {
  // This provider and the next four feed the constructor in newInstance's parameter order.
  private final Provider<PendingRequestsViewModelInteractors> interactorsProvider;

  // Supplies a GroupRepository, which the constructor receives as its groupsApiService argument.
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // This provider and the six after it are used only by the setters in get().
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  // This is the setter-side GroupRelationshipStore provider; do not confuse it with
  // groupsRelationshipsCacheProvider, which goes to the constructor. Swapping them would change
  // which value each path receives.
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  // Only stores the providers; nothing is resolved here.
  private PendingRequestsViewModel_Factory(Provider<PendingRequestsViewModelInteractors> interactorsProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.groupsRelationshipsCacheProvider = groupsRelationshipsCacheProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public PendingRequestsViewModel get() {
    // The instance is built first so the setters below have an object to inject into; the five
    // arguments are resolved left to right.
    PendingRequestsViewModel instance = newInstance(interactorsProvider.get(), groupsApiServiceProvider.get(), groupsUpdateServiceProvider.get(), groupsRelationshipsCacheProvider.get(), infoBarManagerProvider.get());
    // Runs after the constructor returns, so the constructor body cannot rely on these seven
    // values; every get() returns a new view model.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Static entry point; the parameter order must match the private constructor, because both
  // GroupRelationshipStore providers share one type and a swap would still compile.
  public static PendingRequestsViewModel_Factory create(
      Provider<PendingRequestsViewModelInteractors> interactorsProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<GroupRelationshipStore> groupsRelationshipsCacheProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new PendingRequestsViewModel_Factory(interactorsProvider, groupsApiServiceProvider, groupsUpdateServiceProvider, groupsRelationshipsCacheProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Builds from resolved values only; the seven setter values are not applied here.
  public static PendingRequestsViewModel newInstance(PendingRequestsViewModelInteractors interactors,
      GroupRepository groupsApiService, GroupsUpdateService groupsUpdateService,
      GroupRelationshipStore groupsRelationshipsCache, InfoBarController infoBarManager) {
    return new PendingRequestsViewModel(interactors, groupsApiService, groupsUpdateService, groupsRelationshipsCache, infoBarManager);
  }
}
