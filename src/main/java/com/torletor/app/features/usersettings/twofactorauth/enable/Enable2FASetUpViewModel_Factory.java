/*
 * Builds Enable2FASetUpViewModel objects for the container. The constructor receives a
 * SavedStateHandle supplier's value plus four service values. get() calls newInstance() with the
 * five resolved values, then passes seven further resolved values to ViewModelInjector so the
 * inherited base members are set on the same object before it is returned. The twelve supplier
 * references fixed at creation are the only state, and nothing from one get() call carries into
 * the next.
 */
package com.torletor.app.features.usersettings.twofactorauth.enable;

import accounts.AccountsApiService;
import androidx.lifecycle.SavedStateHandle;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.navhost.NavHandler;
import app.navhost.NavHandler;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.twofactor.enable.Enable2FASetUpViewModel;
import app.usersettings.UserSettingsService;

public final class Enable2FASetUpViewModel_Factory implements Provider {
  /**
   * Resolved again on every get() call and passed as the constructor's first argument. Which
   * handle it yields depends on the supplier, not on this class.
   */
  private final Provider savedStateHandleProvider;

  private final Provider preferencesManagerProvider;

  private final Provider navHandlerProvider;

  /**
   * Its value is cast to InfoBarManager, the type this constructor takes.
   */
  private final Provider infoBarManagerProvider;

  private final Provider userSettingsServiceProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  /**
   * Feeds only the base preferences member. The constructor gets its PreferencesManager from
   * preferencesManagerProvider instead.
   */
  private final Provider preferencesManagerProvider2;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  /**
   * Kept apart from navHandlerProvider. One NavHandler goes to the constructor as mainNavHandler
   * and this one to the base member.
   */
  private final Provider navHandlerFieldProvider;

  /**
   * Private, so create() is the only way in. It calls no supplier.
   */
  private Enable2FASetUpViewModel_Factory(Provider savedStateHandleProvider,
      Provider preferencesManagerProvider, Provider navHandlerProvider,
      Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public Enable2FASetUpViewModel get() {
    // Arguments are resolved left to right, starting with the SavedStateHandle. A supplier
    // returning an unexpected type throws ClassCastException at its cast, and no instance is
    // created.
    Enable2FASetUpViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (NavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // A new view model each time, with nothing cached between calls.
    return instance;
  }

  /**
   * The twelve raw Provider parameters are matched only by position. If the preferences supplier
   * were passed first, create() would still succeed, but the first get() would try to cast a
   * PreferencesManager to SavedStateHandle and throw ClassCastException.
   */
  public static Enable2FASetUpViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider preferencesManagerProvider,
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new Enable2FASetUpViewModel_Factory(savedStateHandleProvider, preferencesManagerProvider, navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor, so the seven base members that get() injects afterwards stay unset
   * by this path.
   */
  public static Enable2FASetUpViewModel newInstance(SavedStateHandle savedStateHandle,
      PreferencesManager preferencesManager, NavHandler mainNavHandler,
      InfoBarManager infoBarManager, UserSettingsService userSettingsService) {
    return new Enable2FASetUpViewModel(savedStateHandle, preferencesManager, mainNavHandler, infoBarManager, userSettingsService);
  }
}
