/*
 * Builds PremiumGetStartedViewModel instances from eleven providers. get() resolves the four
 * constructor arguments, constructs through newInstance, then applies seven ViewModelInjector
 * setters in a fixed order. The class holds two SessionManager providers: the first feeds the
 * constructor and the second feeds setSessionManager, and each is resolved with its own get()
 * call. create() is the public entry point; newInstance builds the view model without any setter
 * injection.
 */
package com.torletor.app.features.premium.getstarted;

import app.session.SessionManager;

import infobar.InfoBarController;

import kotlinx.coroutines.CoroutineDispatcher;

import accounts.AccountsApiService;

import premium.RequestPremiumSMS;

import javax.inject.Provider;

import app.premium.getstarted.PremiumGetStartedViewModel;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import relationships.UserRelationshipsCache;

import app.navhost.NavHandler;

/**
 * Each get() call resolves all eleven providers and returns a new view model; no instance is kept.
 */
public final class PremiumGetStartedViewModel_Factory implements Provider<PremiumGetStartedViewModel> {
  /**
   * This provider goes to the constructor. sessionManagerProvider2 goes to the setter, and the two
   * are never swapped or shared.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RequestPremiumSMS> requestPremiumSMSProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * The dispatcher is passed only to the constructor, so the view model fixes it at construction
   * time.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public PremiumGetStartedViewModel get() {
    // Construction has to come before the setter calls, so the constructor cannot use anything
    // those setters assign.
    PremiumGetStartedViewModel instance = newInstance(sessionManagerProvider.get(), requestPremiumSMSProvider.get(), infoBarManagerProvider.get(), coroutineDispatcherProvider.get());
    // The setters run in the order shown, each resolving its provider just before the call.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());

    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());

    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());

    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());

    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());

    // This uses the second SessionManager provider. Whether it returns the same object as the
    // constructor's provider depends on how that binding is scoped, not on this class.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());

    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());

    return instance;
  }

  /**
   * Only stores references; none of the eleven providers is called until get().
   */
  private PremiumGetStartedViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<RequestPremiumSMS> requestPremiumSMSProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.requestPremiumSMSProvider = requestPremiumSMSProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * The two SessionManager parameters have the same type, so swapping them still compiles but
   * changes which provider feeds the constructor and which feeds the setter.
   */
  public static PremiumGetStartedViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<RequestPremiumSMS> requestPremiumSMSProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new PremiumGetStartedViewModel_Factory(sessionManagerProvider, requestPremiumSMSProvider, infoBarManagerProvider, coroutineDispatcherProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Returns a view model whose seven setter-injected dependencies are unset; get() is the path
   * that fills them.
   */
  public static PremiumGetStartedViewModel newInstance(SessionManager sessionManager,
      RequestPremiumSMS requestPremiumSMS, InfoBarController infoBarManager,
      CoroutineDispatcher coroutineDispatcher) {
    return new PremiumGetStartedViewModel(sessionManager, requestPremiumSMS, infoBarManager, coroutineDispatcher);
  }
}
