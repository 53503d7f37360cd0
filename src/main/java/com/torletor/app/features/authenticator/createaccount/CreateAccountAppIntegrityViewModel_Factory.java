/*
 * Supplies CreateAccountAppIntegrityViewModel instances to Dagger from eleven providers. get
 * passes a NavHandler, CreateAccountRepository, InfoBarController and AnalyticsTracker to the
 * constructor through newInstance, then sets seven more members on the finished object with
 * ViewModelInjector calls. Two providers both yield a NavHandler, one for the constructor and one
 * for the later injected field, and nothing in this class makes them return the same object. The
 * private constructor leaves create as the only way to get a factory, and every get call builds a
 * new view model.
 */
package com.torletor.app.features.authenticator.createaccount;

import app.authenticator.createaccount.CreateAccountAppIntegrityViewModel;

import accounts.AccountsApiService;

import analytics.AnalyticsTracker;

import appstate.AppStateManager;

import com.torletor.app.data.repository.CreateAccountRepository;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;


import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

public final class CreateAccountAppIntegrityViewModel_Factory implements Factory<CreateAccountAppIntegrityViewModel> {
  /**
   * Although it is named navHandler, this field holds a NavHandler that goes into the constructor.
   * It is separate from navHandlerFieldProvider, which holds a NavHandler injected later.
   */
  private final Provider<NavHandler> navHandlerProvider;

  /**
   * Second constructor argument, read once per get call.
   */
  private final Provider<CreateAccountRepository> createAccountRepositoryProvider;

  /**
   * Feeds the InfoBarController constructor parameter named infoBarManager.
   */
  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Last of the four constructor arguments.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * This provider and the next five are used only for member injection in get, never for the
   * constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Reaches the view model only through injectNavHandlerField, after the constructor has already
   * received a NavHandler from navHandlerProvider.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  private CreateAccountAppIntegrityViewModel_Factory(
      Provider<NavHandler> navHandlerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CreateAccountAppIntegrityViewModel get() {
    // The four constructor arguments are read in newInstance's parameter order, each provider once
    // per call.
    CreateAccountAppIntegrityViewModel instance = newInstance(navHandlerProvider.get(), createAccountRepositoryProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // Injection runs only after construction, so none of these seven values is visible to the view
    // model's constructor.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Second NavHandler of this call: it goes into the injected field, separate from the one
    // passed to the constructor above.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static CreateAccountAppIntegrityViewModel_Factory create(
      Provider<NavHandler> navHandlerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Parameters pass straight through in constructor order; because navHandlerProvider and
    // navHandlerFieldProvider share a type, the compiler cannot catch one being passed in the
    // other's place.
    return new CreateAccountAppIntegrityViewModel_Factory(navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Static, so code can build the view model from four ready values; this path does not set the
   * seven members that get injects.
   */
  public static CreateAccountAppIntegrityViewModel newInstance(NavHandler navHandler,
      CreateAccountRepository createAccountRepository, InfoBarController infoBarManager,
      AnalyticsTracker analytics) {
    return new CreateAccountAppIntegrityViewModel(navHandler, createAccountRepository, infoBarManager, analytics);
  }
}
