/*
 * Builds the view model for entering a one-time code to verify an email, pulling each dependency
 * from a javax.inject Provider each time get() is called. get() passes seven values, starting with
 * the SavedStateHandle, to the constructor through newInstance, then gives seven more to
 * ViewModelInjector setters for the base view model, so the object is finished only when get()
 * returns. create() only stores the fourteen providers. SessionManager and NavHandler are each
 * supplied twice, through the constructor and through a setter, from separate providers.
 */
package com.torletor.app.features.verifyemail;

import app.session.SessionManager;

import com.torletor.app.features.verifyemail.VerifyEmailEnterOtpViewModel;

import app.navhost.NavHandler;

import infobar.InfoBarController;

import app.data.email.VerificationService;

import app.auth.AuthApi;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;



import app.common.base.ViewModelInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyEmailEnterOtpViewModel_Factory implements Factory<VerifyEmailEnterOtpViewModel> {
  /**
   * Queried on every get(), so each new view model receives whatever SavedStateHandle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VerificationService> updateEmailServiceProvider;

  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Feeds the base-class setter rather than the constructor; it is queried apart from
   * sessionManagerProvider, so the two may or may not give the same object depending on the
   * binding.
   */
  private final Provider<SessionManager> sessionManagerFieldProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private so instances come only from create(); no provider is called here.
   */
  private VerifyEmailEnterOtpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> updateEmailServiceProvider,
      Provider<AuthApi> loginApiServiceProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerFieldProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.updateEmailServiceProvider = updateEmailServiceProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerFieldProvider = sessionManagerFieldProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public VerifyEmailEnterOtpViewModel get() {
    // Arguments resolve in the constructor's parameter order, SavedStateHandle first; the
    // constructor finishes before the setters below, so it cannot see any of the base members they
    // set.
    VerifyEmailEnterOtpViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), navHandlerProvider.get(), infoBarManagerProvider.get(), updateEmailServiceProvider.get(), loginApiServiceProvider.get(), analyticsProvider.get());
    // members of the base view model
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerFieldProvider.get());
    // Last setter; after it the view model holds two NavHandler references, one from each
    // provider.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // A new view model with fresh lookups on every call; nothing is cached here.
    return instance;
  }

  /**
   * Parameter order must match the constructor's; two providers of the same type, such as both
   * NavHandler providers, could be swapped without a compile error and end up in the wrong slot.
   */
  public static VerifyEmailEnterOtpViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> updateEmailServiceProvider,
      Provider<AuthApi> loginApiServiceProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerFieldProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new VerifyEmailEnterOtpViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, navHandlerProvider, infoBarManagerProvider, updateEmailServiceProvider, loginApiServiceProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerFieldProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor, so the result lacks the seven base members get() sets; a caller
   * building the view model this way must set them via ViewModelInjector.
   */
  public static VerifyEmailEnterOtpViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionManager sessionManager, NavHandler navHandler, InfoBarController infoBarManager,
      VerificationService updateEmailService, AuthApi loginApiService, AnalyticsTracker analytics) {
    return new VerifyEmailEnterOtpViewModel(savedStateHandle, sessionManager, navHandler, infoBarManager, updateEmailService, loginApiService, analytics);
  }
}
