/*
 * Builds the view model for entering an email to verify, pulling each dependency from a
 * javax.inject Provider at the moment get() is called. get() first passes four values to the
 * constructor through newInstance, then hands seven more to ViewModelInjector setters for the base
 * view model, so the object is complete only after get() returns. create() just stores the eleven
 * providers, and no lookup happens until get(). SessionManager and NavHandler each arrive twice,
 * once through the constructor and once through a setter, from separate providers.
 */
package com.torletor.app.features.verifyemail;

import app.session.SessionManager;

import app.verifyemail.VerifyEmailEnterEmailViewModel;

import app.data.email.VerificationService;

import app.navhost.NavHandler;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;



import app.common.base.ViewModelInjector;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerifyEmailEnterEmailViewModel_Factory implements Factory<VerifyEmailEnterEmailViewModel> {
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VerificationService> updateEmailServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Distinct from sessionManagerProvider: this one feeds the base-class setter, not the
   * constructor, and is queried separately, so whether both yield the same object depends on how
   * SessionManager is bound.
   */
  private final Provider<SessionManager> sessionManagerFieldProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private so instances come only from create(); it stores the providers without calling any of
   * them.
   */
  private VerifyEmailEnterEmailViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> updateEmailServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerFieldProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.updateEmailServiceProvider = updateEmailServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerFieldProvider = sessionManagerFieldProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public VerifyEmailEnterEmailViewModel get() {
    // Constructor arguments are resolved in the order the parameters are listed; the constructor
    // runs before any setter below, so code in it cannot see the values injected afterwards.
    VerifyEmailEnterEmailViewModel instance = newInstance(navHandlerProvider.get(), sessionManagerProvider.get(), infoBarManagerProvider.get(), updateEmailServiceProvider.get());
    // members of the base view model
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerFieldProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Every call builds a new view model with fresh provider lookups; a caller that needs one
    // shared instance has to keep the result itself.
    return instance;
  }

  /**
   * Takes the same providers in the same order as the constructor; swapping two of the same type,
   * such as the two SessionManager providers, would still compile but route values to the wrong
   * slot.
   */
  public static VerifyEmailEnterEmailViewModel_Factory create(Provider<NavHandler> navHandlerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> updateEmailServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerFieldProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new VerifyEmailEnterEmailViewModel_Factory(navHandlerProvider, sessionManagerProvider, infoBarManagerProvider, updateEmailServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerFieldProvider, navHandlerFieldProvider);
  }

  /**
   * Only runs the constructor: a view model made here lacks the seven base members that get()
   * sets, so a direct caller has to set them through ViewModelInjector itself.
   */
  public static VerifyEmailEnterEmailViewModel newInstance(NavHandler navHandler,
      SessionManager sessionManager, InfoBarController infoBarManager,
      VerificationService updateEmailService) {
    return new VerifyEmailEnterEmailViewModel(navHandler, sessionManager, infoBarManager, updateEmailService);
  }
}
