/*
 * Produces DraftsViewModel instances in two stages. get() first builds the model through its
 * three-argument constructor from a SessionManager, an InfoBarController and a DraftsInteractors.
 * It then hands seven more values to the model through static ViewModelInjector setters. The ten
 * providers are fixed when create builds the factory and are read afresh on each get().
 * SessionManager has a separate provider for each stage, so the constructor and the setter may
 * receive different objects.
 */
package com.torletor.app.features.timeline.galtanex.drafts;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.drafts.DraftsInteractors;
import app.drafts.DraftsViewModel;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import javax.inject.Provider;
import dagger.internal.Factory;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class DraftsViewModel_Factory implements Factory<DraftsViewModel> {
  /**
   * Source of the SessionManager passed to the constructor; sessionManagerProvider2 is a separate
   * source used only for setSessionManager.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Its value becomes the DraftsInteractors constructor argument, and each get() reads it again.
   */
  private final Provider<DraftsInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider2;

  /**
   * Supplies the NavHandler for setNavHandlerField; the constructor takes no NavHandler.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private constructor: factories come only from create, and the ten providers are stored without
   * being called.
   */
  private DraftsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<DraftsInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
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
    // Construction must come first because every setter below needs the instance; a failure in any
    // of these three providers stops get() before a model exists.
    DraftsViewModel instance = newInstance(sessionManagerProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get());
    // These setters run only after the constructor has returned, so nothing in DraftsViewModel's
    // constructor can see the seven values. If a provider throws part way, the partly set instance
    // is dropped and never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static DraftsViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<DraftsInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new DraftsViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Performs only the constructor stage; a model built here has received none of the seven setter
   * values.
   */
  public static DraftsViewModel newInstance(SessionManager sessionManager,
      InfoBarController infoBarManager, DraftsInteractors interactors) {
    return new DraftsViewModel(sessionManager, infoBarManager, interactors);
  }
}
