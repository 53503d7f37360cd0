/*
 * Builds MessagesInboxViewModel instances in two stages. create() stores thirteen providers; each
 * get() calls six of them for the constructor via newInstance(), then passes the new view model to
 * ViewModelInjector seven times for the accounts service, user and group relationship caches,
 * preferences, app state, session and navigation handler. Every get() calls each provider once and
 * returns a new view model.
 */
package com.torletor.app.features.messaging.inbox;

import app.push.notifications.AndroidPersonManager;

import app.data.repository.RecentSearchesRepository;



import com.squareup.moshi.Moshi;

import infobar.InfoBarController;

import app.inbox.interactors.InboxInteractors;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import app.navhost.NavHandler;

import relationships.UserRelationshipsCache;

import accounts.AccountsApiService;

import app.groups.GroupRelationshipStore;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;

public final class MessagesInboxViewModel_Factory implements Provider<MessagesInboxViewModel> {
  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AndroidPersonManager> androidPersonManagerProvider;

  private final Provider<RecentSearchesRepository> recentSearchesRepositoryProvider;

  private final Provider<InboxInteractors> interactorsProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Supplies the PreferencesManager handed to the constructor; a separate field,
   * preferencesManagerProvider2, supplies the one given to ViewModelInjector, and the two may or
   * may not be the same provider depending on what create() received.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  /**
   * Used only in get() for the setPreferencesManager call, never for the constructor.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider2;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only from create(), which forwards its thirteen providers in the
   * same order; both PreferencesManager parameters share a type, so the compiler cannot catch them
   * being passed in swapped order.
   */
  private MessagesInboxViewModel_Factory(Provider<InfoBarController> infoBarManagerProvider,
      Provider<AndroidPersonManager> androidPersonManagerProvider,
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<InboxInteractors> interactorsProvider, Provider<Moshi> moshiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.androidPersonManagerProvider = androidPersonManagerProvider;
    this.recentSearchesRepositoryProvider = recentSearchesRepositoryProvider;
    this.interactorsProvider = interactorsProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public MessagesInboxViewModel get() {
    // The constructor is called first because each setter below needs the instance; values from
    // the setters arrive only after the constructor has returned, so constructor code cannot use
    // them.
    MessagesInboxViewModel instance = newInstance(infoBarManagerProvider.get(), androidPersonManagerProvider.get(), recentSearchesRepositoryProvider.get(), interactorsProvider.get(), moshiProvider.get(), preferencesManagerProvider.get());
    // If any provider throws here or above, get() exits with that exception and the partly filled
    // view model is not returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    // Uses preferencesManagerProvider2, not the provider whose value went to the constructor, so
    // one get() consults two PreferencesManager providers.
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // Last of the seven setters; only after it does get() hand back the view model.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the thirteen providers without calling any, so nothing is built
   * until get() runs.
   */
  public static MessagesInboxViewModel_Factory create(
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AndroidPersonManager> androidPersonManagerProvider,
      Provider<RecentSearchesRepository> recentSearchesRepositoryProvider,
      Provider<InboxInteractors> interactorsProvider, Provider<Moshi> moshiProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new MessagesInboxViewModel_Factory(infoBarManagerProvider, androidPersonManagerProvider, recentSearchesRepositoryProvider, interactorsProvider, moshiProvider, preferencesManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model straight from its six constructor dependencies; the result has none of
   * the seven values that get() injects afterwards.
   */
  public static MessagesInboxViewModel newInstance(InfoBarController infoBarManager,
      AndroidPersonManager androidPersonManager,
      RecentSearchesRepository recentSearchesRepository, InboxInteractors interactors, Moshi moshi,
      PreferencesManager preferencesManager) {
    return new MessagesInboxViewModel(infoBarManager, androidPersonManager, recentSearchesRepository, interactors, moshi, preferencesManager);
  }
}
