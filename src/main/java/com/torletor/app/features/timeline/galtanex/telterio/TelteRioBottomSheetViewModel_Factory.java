package com.torletor.app.features.timeline.galtanex.telterio;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.telterio.TelteRioBottomSheetInteractors;
import app.telterio.TelteRioViewModel;
import gg.z_2;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import nav.NavHandler;
import navhost.NavHostHandler;
import oe.d_2;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

/**
 * Builds an TelteRioViewModel from five constructor arguments, then assigns seven more
 * through ViewModelInjector before returning it.
 */
public final class TelteRioBottomSheetViewModel_Factory implements d_2<TelteRioViewModel> {
  private final d_2<SessionManager> sessionManagerProvider;

  /**
   * This NavHostHandler goes to the constructor. navHandlerFieldProvider separately supplies a
   * NavHandler for the injected field, so the two navigation values come from different sources.
   */
  private final d_2<NavHostHandler> navHandlerProvider;

  private final d_2<TelteRioBottomSheetInteractors> interactorsProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<z_2> externalScopeProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  /**
   * This is a second SessionManager source. The constructor gets sessionManagerProvider's value
   * and the field gets this one's, and they are the same object only if both sources return it.
   */
  private final d_2<SessionManager> sessionManagerProvider2;

  private final d_2<NavHandler> navHandlerFieldProvider;

  private TelteRioBottomSheetViewModel_Factory(
      d_2<SessionManager> sessionManagerProvider, d_2<NavHostHandler> navHandlerProvider,
      d_2<TelteRioBottomSheetInteractors> interactorsProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<z_2> externalScopeProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2,
      d_2<NavHandler> navHandlerFieldProvider) {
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
    // These setters run after construction, so the constructor cannot see any of these values.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static TelteRioBottomSheetViewModel_Factory create(
      d_2<SessionManager> sessionManagerProvider, d_2<NavHostHandler> navHandlerProvider,
      d_2<TelteRioBottomSheetInteractors> interactorsProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<z_2> externalScopeProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new TelteRioBottomSheetViewModel_Factory(sessionManagerProvider, navHandlerProvider, interactorsProvider, infoBarManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Only the constructor is applied here, so the seven ViewModelInjector values stay unset on the
   * result.
   */
  public static TelteRioViewModel newInstance(SessionManager sessionManager,
      NavHostHandler navHandler, TelteRioBottomSheetInteractors interactors,
      InfoBarController infoBarManager, z_2 externalScope) {
    return new TelteRioViewModel(sessionManager, navHandler, interactors, infoBarManager, externalScope);
  }
}
