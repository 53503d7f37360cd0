/*
 * Builds ChangePasswordViewModel objects through Dagger's Factory interface. get() resolves a
 * NavHandler, an info bar controller and a UserSettingsService for the three-argument constructor.
 * It then sets seven more values on the new instance through ViewModelInjector. Each call asks
 * every provider once and returns a new ViewModel. The SessionManager arrives only through a
 * setter.
 */
package com.torletor.app.features.usersettings.changepassword;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.changepassword.ChangePasswordViewModel;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.usersettings.UserSettingsService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<UserSettingsService> userSettingsServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Second NavHandler provider, used only for setNavHandlerField; navHandlerProvider feeds the
  // constructor, and whether both yield one object depends on their binding.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // Private, and it only stores providers, so nothing is resolved until get().
  private ChangePasswordViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Resolves the three constructor dependencies first, since every setter below needs the
    // constructed instance.
    ChangePasswordViewModel instance = newInstance(navHandlerProvider.get(), infoBarManagerProvider.get(), userSettingsServiceProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    // The only place a SessionManager reaches this ViewModel; no constructor argument carries one.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all seven setters ran; an exception from any provider or setter
    // propagates instead.
    return instance;
  }

  // The first and last parameters are both Provider<NavHandler>, so swapping them compiles but
  // changes which NavHandler the constructor gets and which setNavHandlerField gets.
  public static ChangePasswordViewModel_Factory create(Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ChangePasswordViewModel_Factory(navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Constructor-only path: the result skips the seven ViewModelInjector calls made by get().
  public static ChangePasswordViewModel newInstance(NavHandler navHandler,
      InfoBarController infoBarManager, UserSettingsService userSettingsService) {
    return new ChangePasswordViewModel(navHandler, infoBarManager, userSettingsService);
  }
}
