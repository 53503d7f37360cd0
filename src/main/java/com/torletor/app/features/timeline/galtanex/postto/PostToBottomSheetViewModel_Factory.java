/*
 * Builds a PostToGroupsViewModel for injection in two steps. get passes a group repository and an
 * info-bar manager to the constructor through newInstance, then sets seven shared dependencies on
 * the new object with ViewModelInjector setters. create captures the nine providers, which are
 * then held unchanged, and each get call asks each of them once, in field order.
 */
package com.torletor.app.features.timeline.galtanex.postto;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.group.GroupRepository;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.navhost.NavHandler;
import app.postto.PostToGroupsViewModel;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PostToBottomSheetViewModel_Factory implements Factory<PostToGroupsViewModel> {
  /**
   * Provides the GroupRepository that becomes the first constructor argument, where it goes by the
   * name groupsApiService.
   */
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The only session manager in this factory, and it is used for the setter alone. Unlike the
   * side-sheet factory, the constructor here does not receive one.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private PostToBottomSheetViewModel_Factory(Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerProvider) {
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public PostToGroupsViewModel get() {
    // Construction comes first because every setter below needs the instance. While the
    // constructor runs, none of the injected fields has been set yet.
    PostToGroupsViewModel instance = newInstance(groupsApiServiceProvider.get(), infoBarManagerProvider.get());
    // Field injection of the shared view-model dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerProvider.get());
    // The instance is returned only after all seven setters have run, so a caller of get never
    // receives it with these fields still unset by this factory.
    return instance;
  }

  /**
   * Argument order fixes which provider goes where. All nine provided types here are distinct, so
   * passing two of them in swapped positions would not compile.
   */
  public static PostToBottomSheetViewModel_Factory create(
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerProvider) {
    return new PostToBottomSheetViewModel_Factory(groupsApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerProvider);
  }

  /**
   * Builds the view model from its two constructor arguments only. The seven injected fields are
   * left for the caller to set.
   */
  public static PostToGroupsViewModel newInstance(GroupRepository groupsApiService,
      InfoBarManager infoBarManager) {
    return new PostToGroupsViewModel(groupsApiService, infoBarManager);
  }
}
