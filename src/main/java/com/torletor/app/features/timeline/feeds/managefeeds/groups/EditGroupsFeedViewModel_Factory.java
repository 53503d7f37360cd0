/*
 * Builds EditGroupsFeedViewModel instances from twelve providers. get() resolves five values for
 * the constructor, calling newInstance with the group relationship store, preferences, group
 * repository, info bar and interactors. It then resolves seven more and hands each to a
 * ViewModelInjector setter on the result. The group relationship store and the preferences manager
 * each appear twice, once as a constructor argument and once as a member. Each copy comes from its
 * own provider, so the two may or may not be the same object. create() is the only public route to
 * a factory, because the constructor is private.
 */
package com.torletor.app.features.timeline.feeds.managefeeds.groups;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import javax.inject.Provider;
import app.editgroups.EditGroupsFeedViewModel;
import app.group.GroupRepository;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.group.interactors.EditGroupsFeedInteractors;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class EditGroupsFeedViewModel_Factory implements Provider<EditGroupsFeedViewModel> {
  /**
   * This provider and preferencesManagerProvider feed the constructor. Their counterparts ending
   * in 2 feed the member setters, so changing one binding does not change the other.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<EditGroupsFeedInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Second source of the group relationship store, used only for the setter call in get(). It is
   * kept separate from groupRelationshipsCacheProvider even though the two share a type.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider2;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  private EditGroupsFeedViewModel_Factory(Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<EditGroupsFeedInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public EditGroupsFeedViewModel get() {
    // Asks the five constructor providers in argument order. Each get() makes a fresh view model,
    // and every provider is called once per get(), twelve calls in all.
    EditGroupsFeedViewModel instance = newInstance(groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get());
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    // Uses the second providers, not the ones given to the constructor. If they are unscoped, the
    // member and the constructor argument can be different instances.
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static EditGroupsFeedViewModel_Factory create(
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<EditGroupsFeedInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new EditGroupsFeedViewModel_Factory(groupRelationshipsCacheProvider, preferencesManagerProvider, groupsApiServiceProvider, infoBarManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider2, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from five resolved values and does none of the member setting. Callers
   * using this directly must supply those seven members themselves if they need them.
   */
  public static EditGroupsFeedViewModel newInstance(GroupRelationshipStore groupRelationshipsCache,
      PreferencesManager preferencesManager, GroupRepository groupsApiService,
      InfoBarController infoBarManager, EditGroupsFeedInteractors interactors) {
    return new EditGroupsFeedViewModel(groupRelationshipsCache, preferencesManager, groupsApiService, infoBarManager, interactors);
  }
}
