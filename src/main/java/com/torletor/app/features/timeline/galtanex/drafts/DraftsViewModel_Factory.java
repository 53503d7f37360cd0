package com.torletor.app.features.timeline.galtanex.drafts;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.drafts.DraftsInteractors;
import app.drafts.DraftsViewModel;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import nav.NavHandler;
import oe.d_2;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

/**
 * Builds a DraftsViewModel in two stages: three constructor arguments, then seven values assigned
 * through ViewModelInjector before it is returned.
 */
public final class DraftsViewModel_Factory implements d_2<DraftsViewModel> {
  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<DraftsInteractors> interactorsProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  /**
   * This is a second SessionManager source, kept apart from sessionManagerProvider. That one feeds
   * the constructor and this one the injected field, so they hold the same object only if both
   * sources return it.
   */
  private final d_2<SessionManager> sessionManagerProvider2;

  private final d_2<NavHandler> navHandlerFieldProvider;

  private DraftsViewModel_Factory(d_2<SessionManager> sessionManagerProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<DraftsInteractors> interactorsProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2,
      d_2<NavHandler> navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public DraftsViewModel get() {
    // Construction happens first, so the DraftsViewModel constructor runs before any of the values
    // set below are assigned.
    DraftsViewModel instance = newInstance(sessionManagerProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get());
    // These setters run after construction and before the instance is returned, and each reads its
    // source again on every get().
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static DraftsViewModel_Factory create(d_2<SessionManager> sessionManagerProvider,
      d_2<InfoBarController> infoBarManagerProvider,
      d_2<DraftsInteractors> interactorsProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new DraftsViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Applies only the three constructor dependencies. An instance built here has none of the
   * ViewModelInjector values set, so a caller must assign them itself.
   */
  public static DraftsViewModel newInstance(SessionManager sessionManager,
      InfoBarController infoBarManager, DraftsInteractors interactors) {
    return new DraftsViewModel(sessionManager, infoBarManager, interactors);
  }
}
