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

import gg.z_2;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import nav.NavHandler;

import navigation.Navigator;

import oe.d_2;

import onboarding.ShouldOnBoardManager;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

/**
 * Builds CreateAccountEnterAccountInfoViewModel in two stages. Ten dependencies go into the
 * constructor, starting with a Context. Seven shared members are then set through
 * ViewModelInjector. The field names do not always match the types they hold.
 */
public final class CreateAccountEnterAccountInfoViewModel_Factory implements d_2<CreateAccountEnterAccountInfoViewModel> {
  private final d_2<Context> contextProvider;

  /**
   * Although it is named navHandler, this field holds a Navigator that goes into the constructor.
   * It is separate from navHandlerFieldProvider, which holds a NavHandler injected after
   * construction.
   */
  private final d_2<Navigator> navHandlerProvider;

  private final d_2<CreateAccountRepository> createAccountRepositoryProvider;

  /**
   * The name says loginApiService, but the type held here is AuthApi.
   */
  private final d_2<AuthApi> loginApiServiceProvider;

  private final d_2<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final d_2<AccountManagerWrapper> accountManagerWrapperProvider;

  private final d_2<Moshi> moshiProvider;

  /**
   * The name says manager, but the type held here is InfoBarController.
   */
  private final d_2<InfoBarController> infoBarManagerProvider;

  private final d_2<AnalyticsTracker> analyticsProvider;

  /**
   * This value is passed unchanged as the last constructor argument.
   */
  private final d_2<z_2> externalScopeProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  /**
   * The constructor is private, so instances come only from create(). The parameter order here
   * must match the order in create().
   */
  private CreateAccountEnterAccountInfoViewModel_Factory(d_2<Context> contextProvider,
      d_2<Navigator> navHandlerProvider,
      d_2<CreateAccountRepository> createAccountRepositoryProvider,
      d_2<AuthApi> loginApiServiceProvider,
      d_2<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      d_2<AccountManagerWrapper> accountManagerWrapperProvider,
      d_2<Moshi> moshiProvider, d_2<InfoBarController> infoBarManagerProvider,
      d_2<AnalyticsTracker> analyticsProvider,
      d_2<z_2> externalScopeProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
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
    // The ten constructor arguments all have distinct types, so an order mismatch with newInstance
    // fails to compile instead of silently miswiring. The constructor runs before any inject call
    // below, so it must not use those members.
    CreateAccountEnterAccountInfoViewModel instance = newInstance(contextProvider.get(), navHandlerProvider.get(), createAccountRepositoryProvider.get(), loginApiServiceProvider.get(), shouldOnBoardManagerProvider.get(), accountManagerWrapperProvider.get(), moshiProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get(), externalScopeProvider.get());
    // Every get() asks each of the seventeen sources again and returns a new ViewModel.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static CreateAccountEnterAccountInfoViewModel_Factory create(
      d_2<Context> contextProvider, d_2<Navigator> navHandlerProvider,
      d_2<CreateAccountRepository> createAccountRepositoryProvider,
      d_2<AuthApi> loginApiServiceProvider,
      d_2<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      d_2<AccountManagerWrapper> accountManagerWrapperProvider,
      d_2<Moshi> moshiProvider, d_2<InfoBarController> infoBarManagerProvider,
      d_2<AnalyticsTracker> analyticsProvider,
      d_2<z_2> externalScopeProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountEnterAccountInfoViewModel_Factory(contextProvider, navHandlerProvider, createAccountRepositoryProvider, loginApiServiceProvider, shouldOnBoardManagerProvider, accountManagerWrapperProvider, moshiProvider, infoBarManagerProvider, analyticsProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Returns a ViewModel with only its ten constructor arguments set. The seven ViewModelInjector
   * members stay unset unless the caller injects them.
   */
  public static CreateAccountEnterAccountInfoViewModel newInstance(Context context,
      Navigator navHandler, CreateAccountRepository createAccountRepository,
      AuthApi loginApiService, ShouldOnBoardManager shouldOnBoardManager,
      AccountManagerWrapper accountManagerWrapper, Moshi moshi,
      InfoBarController infoBarManager, AnalyticsTracker analytics,
      z_2 externalScope) {
    return new CreateAccountEnterAccountInfoViewModel(context, navHandler, createAccountRepository, loginApiService, shouldOnBoardManager, accountManagerWrapper, moshi, infoBarManager, analytics, externalScope);
  }
}
