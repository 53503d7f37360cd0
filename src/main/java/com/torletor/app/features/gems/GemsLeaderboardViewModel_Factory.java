/*
 * Builds a GemsLeaderboardViewModel in two stages. First, newInstance passes four dependencies to
 * the constructor: interactors, info bar controller, session manager and preferences manager. Then
 * get() hands seven more values to static ViewModelInjector setters, one per value, on the already
 * built instance. create() only stores the eleven Providers; none is called until get() runs, and
 * each get() calls every Provider once and returns a new view model. PreferencesManager and
 * SessionManager each arrive through two separate Providers, one for the constructor and one for
 * its setter.
 */
package com.torletor.app.features.gems;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.gems.leaderboard.GemsInteractors;
import app.gems.leaderboard.GemsLeaderboardViewModel;
import app.navhost.NavHandler;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class GemsLeaderboardViewModel_Factory implements Provider {
  private final Provider gemsInteractorsProvider;

  private final Provider infoBarManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider preferencesManagerProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  /**
   * Called separately from preferencesManagerProvider: that one feeds the constructor, this one
   * setPreferencesManager, so each get() makes two PreferencesManager requests.
   */
  private final Provider preferencesManagerProvider2;

  private final Provider appStateManagerProvider;

  /**
   * Second SessionManager source, used only by setSessionManager; the constructor takes its value
   * from sessionManagerProvider.
   */
  private final Provider sessionManagerProvider2;

  private final Provider navHandlerFieldProvider;

  private GemsLeaderboardViewModel_Factory(Provider gemsInteractorsProvider,
      Provider infoBarManagerProvider,
      Provider sessionManagerProvider,
      Provider preferencesManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    this.gemsInteractorsProvider = gemsInteractorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GemsLeaderboardViewModel get() {
    // The constructor runs before any setter below, so the seven injected values are not yet on
    // the instance while it executes.
    GemsLeaderboardViewModel instance = newInstance((GemsInteractors) gemsInteractorsProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (SessionManager) sessionManagerProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
    // Each setter takes the instance first and the value second; a Provider that yields the wrong
    // type throws ClassCastException here, after the view model is already constructed.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // Returned only after all seven setters have run.
    return instance;
  }

  public static GemsLeaderboardViewModel_Factory create(
      Provider gemsInteractorsProvider,
      Provider infoBarManagerProvider,
      Provider sessionManagerProvider,
      Provider preferencesManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    return new GemsLeaderboardViewModel_Factory(gemsInteractorsProvider, infoBarManagerProvider, sessionManagerProvider, preferencesManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Calls the constructor only; a view model built directly through this method gets none of the
   * seven values that get() applies through ViewModelInjector.
   */
  public static GemsLeaderboardViewModel newInstance(GemsInteractors gemsInteractors,
      InfoBarController infoBarManager, SessionManager sessionManager,
      PreferencesManager preferencesManager) {
    return new GemsLeaderboardViewModel(gemsInteractors, infoBarManager, sessionManager, preferencesManager);
  }
}
