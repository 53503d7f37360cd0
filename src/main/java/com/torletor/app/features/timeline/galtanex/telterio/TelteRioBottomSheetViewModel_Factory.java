/*
 * Creates TelteRioViewModel instances for dependency injection. create stores twelve Provider
 * sources, and get() reads them. It builds the model through its constructor with a
 * SessionManager, NavHandler, TelteRioBottomSheetInteractors, InfoBarController and
 * CoroutineScope, then completes it through ViewModelInjector setters. SessionManager and
 * NavHandler each have one provider per stage, so the constructor and setter values can differ.
 * newInstance offers the constructor stage alone for callers that already hold resolved values.
 */
package com.torletor.app.features.timeline.galtanex.telterio;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.telterio.TelteRioBottomSheetInteractors;
import app.telterio.TelteRioViewModel;
import kotlinx.coroutines.CoroutineScope;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

/**
 * Builds an TelteRioViewModel from five constructor arguments, then assigns seven more
 * through ViewModelInjector before returning it.
 */
public final class TelteRioBottomSheetViewModel_Factory implements Factory<TelteRioViewModel> {
  /**
   * Supplies the constructor's SessionManager; the one given to setSessionManager comes from
   * sessionManagerProvider2 instead.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This NavHandler goes to the constructor. navHandlerFieldProvider separately supplies a
   * NavHandler for the injected field, so the two navigation values come from different sources.
   */
  private final Provider<NavHandler> navHandlerProvider;

  /**
   * Source of the interactors object passed third to the constructor.
   */
  private final Provider<TelteRioBottomSheetInteractors> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Supplies the CoroutineScope passed as externalScope; this factory obtains the scope but never
   * creates or cancels it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Second SessionManager source, read only for setSessionManager after construction.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  /**
   * Supplies the NavHandler given to setNavHandlerField, separate from the constructor's
   * navHandlerProvider.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so factories come only from create; all twelve providers are stored without being
   * called.
   */
  private TelteRioBottomSheetViewModel_Factory(
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerProvider,
      Provider<TelteRioBottomSheetInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Plain assignments with no null checks, so a null provider surfaces only as a
    // NullPointerException when get() reads it.
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public TelteRioViewModel get() {
    // Every source is read again on each call, and newInstance always uses new, so each get()
    // yields a separate view model. The five arguments are positional and must match the
    // TelteRioViewModel constructor order.
    TelteRioViewModel instance = newInstance(sessionManagerProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get(), externalScopeProvider.get());
    // The setters run only after the constructor returns, so TelteRioViewModel's constructor
    // cannot see these seven values. If any provider here throws, get() fails and the partly set
    // instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only once all seven setters have run.
    return instance;
  }

  /**
   * Static entry point that only stores the twelve providers, so no dependency is resolved until
   * get().
   */
  public static TelteRioBottomSheetViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerProvider,
      Provider<TelteRioBottomSheetInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new TelteRioBottomSheetViewModel_Factory(sessionManagerProvider, navHandlerProvider, interactorsProvider, infoBarManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor stage; a model built here has none of the seven values the setters
   * in get() would add.
   */
  public static TelteRioViewModel newInstance(SessionManager sessionManager,
      NavHandler navHandler, TelteRioBottomSheetInteractors interactors,
      InfoBarController infoBarManager, CoroutineScope externalScope) {
    // All five parameter types differ, so a wrong argument order fails to compile rather than
    // silently swapping dependencies.
    return new TelteRioViewModel(sessionManager, navHandler, interactors, infoBarManager, externalScope);
  }
}
