/*
 * Builds SelectVerificationViewModel objects for dependency injection. create stores eleven
 * providers, and each get() call pulls one value from every provider. Four of those values go to
 * the ViewModel constructor through newInstance, and the other seven go to ViewModelInjector
 * setters on the new instance before it is returned. Nothing is cached between calls, so every
 * get() yields a new ViewModel. The setters can only run after construction because they need the
 * instance.
 */
package com.torletor.app.features.usersettings.changeemail.selectverification;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import javax.inject.Provider;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.usersettings.UserSettingsService;
import app.usersettings.verification.SelectVerificationViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SelectVerificationViewModel_Factory implements Provider<SelectVerificationViewModel> {
  // Supplies the first constructor argument; its value reaches the ViewModel through newInstance,
  // not through a setter.
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserSettingsService> userSettingsServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Feeds only setSessionManager, while the constructor's SessionManager comes from
  // sessionManagerProvider; whether the two give the same object depends on how they are bound.
  private final Provider<SessionManager> sessionManagerProvider2;

  // This is app.navhost.NavHandler, a different type from the navhost.NavHandler passed to the
  // constructor.
  private final Provider<app.navhost.NavHandler> navHandlerFieldProvider;

  // Private, so create is the only way to build the factory; it stores the providers without
  // calling any, so no dependency is resolved until get().
  private SelectVerificationViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<app.navhost.NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public SelectVerificationViewModel get() {
    // Resolves the four constructor dependencies in argument order; newInstance always calls the
    // constructor, so two get() calls never share a ViewModel.
    SelectVerificationViewModel instance = newInstance(navHandlerProvider.get(), sessionManagerProvider.get(), userSettingsServiceProvider.get(), infoBarManagerProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    // This NavHandler comes from navHandlerFieldProvider, separately from the one resolved for the
    // constructor at the top of get().
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only after all seven setters have run; if any provider or setter throws, the
    // exception leaves get() and the partly injected instance is dropped.
    return instance;
  }

  // The two SessionManager providers share a type, so swapping them still compiles but changes
  // which value reaches the constructor and which reaches setSessionManager.
  public static SelectVerificationViewModel_Factory create(Provider<NavHandler> navHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<app.navhost.NavHandler> navHandlerFieldProvider) {
    return new SelectVerificationViewModel_Factory(navHandlerProvider, sessionManagerProvider, userSettingsServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  // Constructor-only path: the result skips the seven ViewModelInjector calls that get() makes.
  public static SelectVerificationViewModel newInstance(NavHandler navHandler,
      SessionManager sessionManager, UserSettingsService userSettingsService,
      InfoBarController infoBarManager) {
    return new SelectVerificationViewModel(navHandler, sessionManager, userSettingsService, infoBarManager);
  }
}
