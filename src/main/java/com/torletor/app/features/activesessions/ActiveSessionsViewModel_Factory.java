/*
 * Builds an ActiveSessionsViewModel in two phases. First, get() calls the seven-argument
 * constructor through newInstance; then it sets seven more dependencies on the new object through
 * ViewModelInjector's static setters before returning it. The constructor takes, in order, an
 * accounts API service, user and group relationship caches, an app state manager, an info bar
 * controller, the session interactors and an auth state manager. The setters supply the accounts
 * service, both caches and the app state manager again from separate providers, plus preferences,
 * a session manager and a navigation handler.
 */
package com.torletor.app.features.activesessions;

import accounts.AccountsApiService;
import activesessions.ActiveSessionsInteractors;
import activesessions.ActiveSessionsViewModel;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import com.torletor.app.features.startup.TruthAppAuthStateManager;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

public final class ActiveSessionsViewModel_Factory implements Provider<ActiveSessionsViewModel> {
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Sixth constructor argument: the grouped session use cases built as an
   * ActiveSessionsInteractors.
   */
  private final Provider<ActiveSessionsInteractors> activeSessionsInteractorsProvider;

  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  /**
   * This and the next two fields, plus appStateManagerProvider2, repeat types already used by
   * constructor providers. They feed only the setter phase. create() receives them as separate
   * arguments, so each may or may not be the same provider object as its constructor-phase twin.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  /**
   * This field, like the SessionManager and NavHandler providers below, has no matching
   * constructor parameter and is read only after the view model exists.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Stores all fourteen providers without calling any of them, so no dependency is resolved until
   * get(). The split is purely positional: the first seven parameters feed the constructor, the
   * last seven the setters.
   */
  private ActiveSessionsViewModel_Factory(Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ActiveSessionsInteractors> activeSessionsInteractorsProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.activeSessionsInteractorsProvider = activeSessionsInteractorsProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ActiveSessionsViewModel get() {
    // Constructor phase: the seven first-group providers are read left to right and their values
    // passed to newInstance. From here the object exists, but its constructor cannot rely on any
    // value supplied by the setters below, since none has run yet.
    ActiveSessionsViewModel instance = newInstance(accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), appStateManagerProvider.get(), infoBarManagerProvider.get(), activeSessionsInteractorsProvider.get(), truthAppAuthStateManagerProvider.get());
    // Setter phase: each call asks a second-group provider for a value and passes it with the
    // instance to ViewModelInjector. For example, the accounts service set here comes from
    // accountsApiServiceProvider2, so it is the same object as the constructor's one only if both
    // providers return the same instance.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // The navigation handler is set last. The instance is returned only after this line, so
    // callers of get() always receive it with all seven setters applied.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Public entry point. It takes the same fourteen providers in the same order as the private
   * constructor, so the constructor-phase and setter-phase groups stay apart by position alone.
   */
  public static ActiveSessionsViewModel_Factory create(
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ActiveSessionsInteractors> activeSessionsInteractorsProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
    return new ActiveSessionsViewModel_Factory(accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, infoBarManagerProvider, activeSessionsInteractorsProvider, truthAppAuthStateManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor phase. An object built here alone has not had the seven
   * ViewModelInjector setters applied; get() applies them after this call.
   */
  public static ActiveSessionsViewModel newInstance(AccountsApiService accountsApiService,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      InfoBarController infoBarManager, ActiveSessionsInteractors activeSessionsInteractors,
      TruthAppAuthStateManager truthAppAuthStateManager) {
    return new ActiveSessionsViewModel(accountsApiService, userRelationshipsCache, groupRelationshipsCache, appStateManager, infoBarManager, activeSessionsInteractors, truthAppAuthStateManager);
  }
}
