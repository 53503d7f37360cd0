/*
 * Builds FollowProfileViewModel instances for dependency injection in two stages. Each get call
 * resolves three providers for the constructor through newInstance, then resolves seven more and
 * sets them through ViewModelInjector. These are the same seven calls the profile factory makes.
 * Ten providers are held in final fields, set once by the private constructor behind create.
 */
package com.torletor.app.features.profile.bottomsheet.followprofile;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import javax.inject.Provider;
import app.followprofile.FollowProfileViewModel;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class FollowProfileBottomSheetViewModel_Factory implements Provider<FollowProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  /**
   * This provider has the same type as accountsApiServiceProvider but is used only for injection
   * after construction. Whether the two yield the same object depends on their providers.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Parameters are positional and two share the AccountsApiService type, so swapping them compiles
   * but moves each provider to the other use.
   */
  private FollowProfileBottomSheetViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Null providers are stored as given and would fail only when get calls them.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public FollowProfileViewModel get() {
    // The three constructor providers are called first. If any of them throws, no injection runs
    // and no instance is returned.
    FollowProfileViewModel instance = newInstance(savedStateHandleProvider.get(), accountsApiServiceProvider.get(), infoBarManagerProvider.get());
    // These calls run after the constructor returns, so the constructor body cannot rely on the
    // seven injected values.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Every get returns a new instance, and the factory keeps no reference to what it builds.
    return instance;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get.
   */
  public static FollowProfileBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new FollowProfileBottomSheetViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Makes none of the seven inject calls that get adds, so a direct caller must supply those
   * dependencies itself.
   */
  public static FollowProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsApiService accountsApiService, InfoBarManager infoBarManager) {
    return new FollowProfileViewModel(savedStateHandle, accountsApiService, infoBarManager);
  }
}
