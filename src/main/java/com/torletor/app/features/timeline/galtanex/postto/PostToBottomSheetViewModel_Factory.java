package com.torletor.app.features.timeline.galtanex.postto;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.group.GroupRepository;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import navigation.NavHandler;
import app.postto.PostToGroupsViewModel;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

import oe.d_2;

/**
 * Builds PostToGroupsViewModel. The repository and info bar manager go to the constructor, and
 * seven shared dependencies are set on the new instance afterwards.
 */
public final class PostToBottomSheetViewModel_Factory implements d_2<PostToGroupsViewModel> {
  private final d_2<GroupRepository> groupsApiServiceProvider;

  private final d_2<InfoBarManager> infoBarManagerProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerProvider;

  private PostToBottomSheetViewModel_Factory(d_2<GroupRepository> groupsApiServiceProvider,
      d_2<InfoBarManager> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerProvider) {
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
    // The constructor gets only two of the nine providers. Its body runs before any
    // ViewModelInjector setter, so the injected fields are still unset while it executes.
    PostToGroupsViewModel instance = newInstance(groupsApiServiceProvider.get(), infoBarManagerProvider.get());
    // Field injection of the shared view-model dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerProvider.get());
    // The instance is returned only after every setter has run, so users of get() never see it
    // partly injected.
    return instance;
  }

  public static PostToBottomSheetViewModel_Factory create(
      d_2<GroupRepository> groupsApiServiceProvider,
      d_2<InfoBarManager> infoBarManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider, d_2<NavHandler> navHandlerProvider) {
    return new PostToBottomSheetViewModel_Factory(groupsApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerProvider);
  }

  /**
   * Constructor-only path. A view model made here lacks all seven ViewModelInjector fields,
   * including the session and nav handler.
   */
  public static PostToGroupsViewModel newInstance(GroupRepository groupsApiService,
      InfoBarManager infoBarManager) {
    return new PostToGroupsViewModel(groupsApiService, infoBarManager);
  }
}
