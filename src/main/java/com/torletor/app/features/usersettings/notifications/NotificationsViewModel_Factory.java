/*
 * Turns stored suppliers into a ready NotificationsViewModel whenever get() is called. create()
 * keeps the suppliers in the order given. get() resolves the first group into constructor
 * arguments through newInstance(), then resolves the rest and hands each one to a
 * ViewModelInjector setter on the finished object. The only state is the final supplier
 * references, so each get() builds a separate view model. newInstance() can be used alone when its
 * six dependencies are already at hand, but then no ViewModelInjector call runs.
 */
package com.torletor.app.features.usersettings.notifications;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.auth.AuthApi;
import app.common.base.ViewModelInjector;
import com.torletor.app.features.startup.TruthAppAuthStateManager;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.navhost.NavHandler;
import app.notifications.settings.NotificationsViewModel;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import app.push.notifications.TruthNotificationManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

/**
 * Builds a NotificationsViewModel from thirteen suppliers. Six feed the constructor, and
 * seven fill the inherited base view-model members afterwards.
 */
public final class NotificationsViewModel_Factory implements Provider {
  private final Provider truthNotificationManagerProvider;

  private final Provider truthAppAuthStateManagerProvider;

  private final Provider infoBarManagerProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider sessionManagerProvider;

  /**
   * Named for a login service, but get() casts its value to AuthApi and passes it as the
   * constructor's last argument, loginApi.
   */
  private final Provider loginApiServiceProvider;

  /**
   * A second AccountsApiService supplier that get() reads only for the base member. It is called
   * separately from accountsApiServiceProvider, so the two may give different objects unless the
   * supplier behind them hands out a shared one.
   */
  private final Provider accountsApiServiceProvider2;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  /**
   * Used only for the base member, apart from sessionManagerProvider, which feeds the constructor.
   * The same rule about separate objects applies as for the second AccountsApiService supplier.
   */
  private final Provider sessionManagerProvider2;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so instances come only through create(). It stores the suppliers without calling
   * them, so nothing is resolved until get().
   */
  private NotificationsViewModel_Factory(
      Provider truthNotificationManagerProvider,
      Provider truthAppAuthStateManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider sessionManagerProvider,
      Provider loginApiServiceProvider,
      Provider accountsApiServiceProvider2,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2, Provider navHandlerFieldProvider) {
    this.truthNotificationManagerProvider = truthNotificationManagerProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Java evaluates the arguments left to right, so the six suppliers are called in that order.
    // Each raw result is cast to its parameter type, and a supplier that returns the wrong type
    // fails here with ClassCastException before any view model exists.
    NotificationsViewModel instance = newInstance((TruthNotificationManager) truthNotificationManagerProvider.get(), (TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (AccountsApiService) accountsApiServiceProvider.get(), (SessionManager) sessionManagerProvider.get(), (AuthApi) loginApiServiceProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // Nothing here caches the object, so every call returns a new one, and the caller of get()
    // decides how long it lives.
    return instance;
  }

  /**
   * Every parameter is a raw Provider, so the compiler cannot catch arguments in swapped
   * positions. Exchanging sessionManagerProvider and sessionManagerProvider2, for example,
   * compiles and runs but sends each supplier to the other's slot.
   */
  public static NotificationsViewModel_Factory create(
      Provider truthNotificationManagerProvider,
      Provider truthAppAuthStateManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider sessionManagerProvider,
      Provider loginApiServiceProvider,
      Provider accountsApiServiceProvider2,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    return new NotificationsViewModel_Factory(truthNotificationManagerProvider, truthAppAuthStateManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, sessionManagerProvider, loginApiServiceProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor. The base members that get() sets afterwards are left as the
   * constructor leaves them, so a direct caller must supply them if the view model needs them.
   */
  public static NotificationsViewModel newInstance(
      TruthNotificationManager truthNotificationManager,
      TruthAppAuthStateManager truthAppAuthStateManager, InfoBarManager infoBarManager,
      AccountsApiService accountsApiService, SessionManager sessionManager, AuthApi loginApi) {
    return new NotificationsViewModel(truthNotificationManager, truthAppAuthStateManager, infoBarManager, accountsApiService, sessionManager, loginApi);
  }
}
