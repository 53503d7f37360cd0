/*
 * Builds BlocksViewModel objects on request: nine providers are stored, and each get() call takes
 * one value from every provider, passes two of them to the constructor and hands the other seven,
 * one at a time, to ViewModelInjector together with the new instance. create stores the providers
 * once, and newInstance holds the bare two-argument constructor call that get() reuses. Nothing is
 * cached between calls, so every get() yields a newly constructed view model.
 */
package com.torletor.app.features.usersettings.blocks;

import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.usersettings.UserSettingsService;
import app.usersettings.blocks.BlocksViewModel;
import appstate.AppStateManager;
import infobar.InfoBarController;
import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import app.navhost.NavHandler;
import javax.inject.Provider;

public final class BlocksViewModel_Factory implements Provider<BlocksViewModel> {
  /**
   * Providers are stored rather than their values, so each value is requested only when get()
   * runs, once per call.
   */
  private final Provider<UserSettingsService> userSettingsServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so create is the only way to build the factory; it only stores the providers and
   * calls none of them.
   */
  private BlocksViewModel_Factory(Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.userSettingsServiceProvider = userSettingsServiceProvider;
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
  public BlocksViewModel get() {
    // The constructor receives only the settings service and the info bar controller, and it
    // returns before any of the seven setter calls below, so code inside it cannot rely on the
    // values those calls pass.
    BlocksViewModel instance = newInstance(userSettingsServiceProvider.get(), infoBarManagerProvider.get());
    // Each following line asks its provider for a value at that moment and passes it with the
    // instance to a ViewModelInjector static method; if a provider throws, the partly set-up
    // instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call without checking the providers, so a null provider fails
   * only later, when get() calls it.
   */
  public static BlocksViewModel_Factory create(
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new BlocksViewModel_Factory(userSettingsServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Performs construction alone; an instance made here directly has not been through the seven
   * ViewModelInjector calls that get() adds.
   */
  public static BlocksViewModel newInstance(UserSettingsService userSettingsService,
      InfoBarController infoBarManager) {
    return new BlocksViewModel(userSettingsService, infoBarManager);
  }
}
