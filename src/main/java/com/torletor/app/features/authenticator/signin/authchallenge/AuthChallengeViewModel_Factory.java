/*
 * Produces AuthChallengeViewModel objects for Dagger's Factory contract from twelve providers held
 * in final fields. The get method takes one value from each provider, builds the view model from
 * five of them (SavedStateHandle, InfoBarController, AuthApi, AccountManagerWrapper and
 * AnalyticsTracker) through newInstance, then sets the other seven through ViewModelInjector.
 * Unlike the new-device factories, no Moshi or NavHandler is passed to the constructor. A
 * NavHandler reaches the view model only as an injected field.
 */
package com.torletor.app.features.authenticator.signin.authchallenge;

import auth.challenge.AuthChallengeViewModel;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.data.AccountManagerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.auth.AuthApi;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

public final class AuthChallengeViewModel_Factory implements Factory<AuthChallengeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The only NavHandler this factory handles, and it is used for field injection, not for
   * construction.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Only saves the providers, so no dependency is resolved before get is called. The order must
   * match the one create passes.
   */
  private AuthChallengeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Always returns a newly constructed view model, because newInstance calls the constructor each
   * time. Sharing of its collaborators depends on each provider's binding scope.
   */
  @Override
  public AuthChallengeViewModel get() {
    AuthChallengeViewModel instance = newInstance(savedStateHandleProvider.get(), infoBarManagerProvider.get(), loginApiServiceProvider.get(), accountManagerWrapperProvider.get(), analyticsProvider.get());
    // Runs after construction, so the view model's constructor cannot use any value set by these
    // seven calls.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Hands the twelve providers on unchanged and in the same order to the private constructor. That
   * constructor is the single path to a factory instance.
   */
  public static AuthChallengeViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new AuthChallengeViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, loginApiServiceProvider, accountManagerWrapperProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from its five constructor arguments only. It makes none of the
   * ViewModelInjector calls, so a direct caller gets an object without the values that get would
   * add.
   */
  public static AuthChallengeViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoBarController infoBarManager, AuthApi loginApiService,
      AccountManagerWrapper accountManagerWrapper, AnalyticsTracker analytics) {
    return new AuthChallengeViewModel(savedStateHandle, infoBarManager, loginApiService, accountManagerWrapper, analytics);
  }
}
