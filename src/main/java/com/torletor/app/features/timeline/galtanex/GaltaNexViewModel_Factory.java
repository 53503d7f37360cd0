/*
 * Builds a GaltaNexViewModel on each call to get: seven of its fourteen providers feed the view
 * model's constructor through newInstance, and the other seven are handed one by one to
 * ViewModelInjector setters on the finished instance. The factory only stores providers; no value
 * is fetched until get runs, and each get fetches every provider once. Because the constructor is
 * private, create is the way to obtain a factory.
 */
package com.torletor.app.features.timeline.galtanex;

import accounts.AccountsApiService;
import androidx.lifecycle.SavedStateHandle;
import app.common.base.ViewModelInjector;
import app.common.config.AppInstanceManager;
import app.galtanex.GaltaNexInteractors;
import app.galtanex.GaltaNexViewModel;
import app.groups.GroupRelationshipStore;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import app.search.SearchApiService;
import app.session.SessionManager;
import app.status.StatusApi2;
import appstate.AppStateManager;
import dagger.internal.Factory;
import infobar.InfoBarController;
import javax.inject.Provider;
import relationships.UserRelationshipsCache;

/**
 * Builds the composer's GaltaNexViewModel: six constructor arguments, then the base view model's
 * fields through ViewModelInjector.
 */
public final class GaltaNexViewModel_Factory implements Factory<GaltaNexViewModel> {
  /**
   * The seven providers from here down to suggestionsStoreProvider supply the constructor
   * arguments, in the order newInstance takes them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GaltaNexInteractors> interactorsProvider;

  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<StatusApi2> statusApiServiceProvider;

  private final Provider<SearchApiService> suggestionsStoreProvider;

  /**
   * From here on the providers never reach the constructor; get sends each one's value to a
   * ViewModelInjector setter after construction.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * A second SessionManager source, used only for the setSessionManager call, apart from
   * sessionManagerProvider, which goes to the constructor.
   */
  private final Provider<SessionManager> sessionManager2Provider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Parameters arrive in field order; with two SessionManager providers of one type, swapping them
   * would still compile, so create's call and this list must keep the same order.
   */
  private GaltaNexViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GaltaNexInteractors> interactorsProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<SearchApiService> suggestionsStoreProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManager2Provider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.suggestionsStoreProvider = suggestionsStoreProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManager2Provider = sessionManager2Provider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GaltaNexViewModel get() {
    // Construction comes first because every setter below needs the instance; the suggestionsStore
    // parameter receives a SearchApiService, and infoBarManager receives an InfoBarController.
    GaltaNexViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), interactorsProvider.get(), appInstanceManagerProvider.get(), infoBarManagerProvider.get(), statusApiServiceProvider.get(), suggestionsStoreProvider.get());
    // Until these setters run, the instance lacks these seven values, so it is returned only after
    // the last one.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManager2Provider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Each call to get returns a newly built view model with all fourteen values applied.
    return instance;
  }

  /**
   * Static entry point in place of the private constructor; it only hands the providers on.
   */
  public static GaltaNexViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GaltaNexInteractors> interactorsProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<SearchApiService> suggestionsStoreProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManager2Provider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Passes all fourteen providers straight through, in the constructor's parameter order.
    return new GaltaNexViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, interactorsProvider, appInstanceManagerProvider, infoBarManagerProvider, statusApiServiceProvider, suggestionsStoreProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManager2Provider, navHandlerFieldProvider);
  }

  /**
   * Calls the view model's constructor directly with no injector step, so a view model made here
   * alone lacks the seven values that get sets afterwards.
   */
  public static GaltaNexViewModel newInstance(SavedStateHandle savedStateHandle, SessionManager sessionManager, GaltaNexInteractors interactors, AppInstanceManager appInstanceManager, InfoBarController infoBarManager, StatusApi2 statusApiService, SearchApiService suggestionsStore) {
    return new GaltaNexViewModel(savedStateHandle, sessionManager, interactors, appInstanceManager, infoBarManager, statusApiService, suggestionsStore);
  }
}
