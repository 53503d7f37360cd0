/*
 * Supplies CreateAccountEnterAccountInfoViewModel instances to Dagger from seventeen providers.
 * get reads the first ten (Context, NavHandler, CreateAccountRepository, AuthApi,
 * ShouldOnBoardManager, AccountManagerWrapper, Moshi, InfoBarController, AnalyticsTracker and
 * CoroutineScope), passes them to the constructor through newInstance, and then sets seven more
 * members on the new object with ViewModelInjector. Every view model factory in this document
 * injects the same seven members after construction. create is the only way to build this factory,
 * and each get call produces a new view model.
 */
package com.torletor.app.features.authenticator.createaccount;

import app.authenticator.createaccount.CreateAccountEnterAccountInfoViewModel;

import app.data.AccountManagerWrapper;

import accounts.AccountsApiService;

import analytics.AnalyticsTracker;

import android.content.Context;

import appstate.AppStateManager;

import app.auth.AuthApi;

import com.squareup.moshi.Moshi;
import com.torletor.app.data.repository.CreateAccountRepository;

import kotlinx.coroutines.CoroutineScope;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;


import javax.inject.Provider;

import dagger.internal.Factory;

import onboarding.ShouldOnBoardManager;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

public final class CreateAccountEnterAccountInfoViewModel_Factory implements Factory<CreateAccountEnterAccountInfoViewModel> {
  /**
   * Feeds the Context constructor argument; which Context it yields is decided by its binding, not
   * by this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Although it is named navHandler, this field holds a NavHandler that goes into the constructor.
   * It is separate from navHandlerFieldProvider, which holds a NavHandler injected after
   * construction.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<CreateAccountRepository> createAccountRepositoryProvider;

  /**
   * Supplies the AuthApi that the constructor receives as its loginApiService parameter.
   */
  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  /**
   * Moshi instance passed to the constructor, seventh in argument order.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the CoroutineScope passed as externalScope, the last of the ten constructor
   * arguments.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * This provider and the next six feed only the ViewModelInjector calls in get.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * A second provider of the same NavHandler type, used for the injected field rather than the
   * constructor.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  private CreateAccountEnterAccountInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<Moshi> moshiProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.contextProvider = contextProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.moshiProvider = moshiProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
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
  public CreateAccountEnterAccountInfoViewModel get() {
    // Each provider is asked once, in newInstance's parameter order; since the two NavHandler
    // providers share a type, the compiler cannot catch one used in place of the other here.
    CreateAccountEnterAccountInfoViewModel instance = newInstance(contextProvider.get(), navHandlerProvider.get(), createAccountRepositoryProvider.get(), loginApiServiceProvider.get(), shouldOnBoardManagerProvider.get(), accountManagerWrapperProvider.get(), moshiProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get(), externalScopeProvider.get());
    // Injection starts only after the constructor has returned, so nothing set from here on is
    // visible while the constructor runs.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Sets the field NavHandler last, after the constructor already received its own NavHandler.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Takes the same seventeen providers in the same order as the private constructor and passes
   * them straight through.
   */
  public static CreateAccountEnterAccountInfoViewModel_Factory create(
      Provider<Context> contextProvider, Provider<NavHandler> navHandlerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<Moshi> moshiProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountEnterAccountInfoViewModel_Factory(contextProvider, navHandlerProvider, createAccountRepositoryProvider, loginApiServiceProvider, shouldOnBoardManagerProvider, accountManagerWrapperProvider, moshiProvider, infoBarManagerProvider, analyticsProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Static entry for building the view model from ten ready values; no ViewModelInjector step
   * runs, so this path does not set the seven members that get injects.
   */
  public static CreateAccountEnterAccountInfoViewModel newInstance(Context context,
      NavHandler navHandler, CreateAccountRepository createAccountRepository,
      AuthApi loginApiService, ShouldOnBoardManager shouldOnBoardManager,
      AccountManagerWrapper accountManagerWrapper, Moshi moshi,
      InfoBarController infoBarManager, AnalyticsTracker analytics,
      CoroutineScope externalScope) {
    return new CreateAccountEnterAccountInfoViewModel(context, navHandler, createAccountRepository, loginApiService, shouldOnBoardManager, accountManagerWrapper, moshi, infoBarManager, analytics, externalScope);
  }
}
