/*
 * Builds GroupReactionsOnboardViewModel instances from ten providers. get() resolves the
 * interactors, the info bar controller and a coroutine scope for the constructor. It then resolves
 * seven more values and passes each to a ViewModelInjector setter on the new instance. The
 * constructor is private, so factories come only from create(). newInstance() builds the view
 * model from values already resolved, without the setters.
 */
package com.torletor.app.features.timeline.feeds.onboard;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import app.logging.tags.GroupReactionsOnboardBottomSheetInteractors;
import app.logging.tags.GroupReactionsOnboardViewModel;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import kotlinx.coroutines.CoroutineScope;
import app.session.SessionManager;

public final class GroupReactionsOnboardBottomSheetViewModel_Factory implements Factory<GroupReactionsOnboardViewModel> {
  /**
   * Its values are built by GroupReactionsOnboardBottomSheetInteractors_Factory when that factory
   * is the binding behind this provider.
   */
  private final Provider<GroupReactionsOnboardBottomSheetInteractors> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Supplies the CoroutineScope given to the constructor. Its lifetime is set by whatever binds
   * it, not by this factory.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  private GroupReactionsOnboardBottomSheetViewModel_Factory(
      Provider<GroupReactionsOnboardBottomSheetInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GroupReactionsOnboardViewModel get() {
    // Resolves the three constructor providers in argument order and creates a new view model on
    // every call.
    GroupReactionsOnboardViewModel instance = newInstance(interactorsProvider.get(), infoBarManagerProvider.get(), externalScopeProvider.get());
    // Setters run after construction, so the constructor cannot use these seven values. Each
    // provider is asked once per get(), in the order written.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static GroupReactionsOnboardBottomSheetViewModel_Factory create(
      Provider<GroupReactionsOnboardBottomSheetInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupReactionsOnboardBottomSheetViewModel_Factory(interactorsProvider, infoBarManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the three-argument constructor. A view model made here has none of the seven
   * members set by this class.
   */
  public static GroupReactionsOnboardViewModel newInstance(
      GroupReactionsOnboardBottomSheetInteractors interactors, InfoBarController infoBarManager,
      CoroutineScope externalScope) {
    return new GroupReactionsOnboardViewModel(interactors, infoBarManager, externalScope);
  }
}
