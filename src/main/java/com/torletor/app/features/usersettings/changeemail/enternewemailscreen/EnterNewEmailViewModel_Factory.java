/*
 * Builds EnterNewEmailViewModel objects for javax.inject from nine Providers handed to create().
 * Every get() fetches one value from each Provider. VerificationService and InfoBarController go
 * to the constructor through newInstance, and the rest are set afterward by ViewModelInjector in
 * the order written. Because nothing is cached, repeated get() calls give separate view models,
 * and Provider side effects happen in that fixed order.
 */
package com.torletor.app.features.usersettings.changeemail.enternewemailscreen;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import javax.inject.Provider;

import app.changeemail.enternewemailscreen.EnterNewEmailViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

import app.data.email.VerificationService;

import app.common.base.ViewModelInjector;

/**
 * The constructor is private, so instances come from create(). Nine final Provider references are
 * all the state this class holds.
 */
public final class EnterNewEmailViewModel_Factory implements Provider<EnterNewEmailViewModel> {
  private final Provider<VerificationService> emailApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * No null checks are made, so a null Provider is accepted and only fails when get() dereferences
   * it.
   */
  private EnterNewEmailViewModel_Factory(Provider<VerificationService> emailApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.emailApiServiceProvider = emailApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public EnterNewEmailViewModel get() {
    // VerificationService comes before InfoBarController in this constructor, matching
    // newInstance. The seven injected values below are absent while the constructor body runs.
    EnterNewEmailViewModel instance = newInstance(emailApiServiceProvider.get(), infoBarManagerProvider.get());
    // Setter injection needs the constructed instance, which is why it comes after newInstance.
    // Each setter receives a new Provider.get() result.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // A Provider that throws during any earlier step prevents the instance from being returned at
    // all.
    return instance;
  }

  public static EnterNewEmailViewModel_Factory create(
      Provider<VerificationService> emailApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Forwards the Providers in constructor order. With all nine types distinct, a wrong order
    // would be a compile error.
    return new EnterNewEmailViewModel_Factory(emailApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Creates the view model from two plain values and skips the seven ViewModelInjector setters
   * that get() performs.
   */
  public static EnterNewEmailViewModel newInstance(VerificationService emailApiService,
      InfoBarController infoBarManager) {
    return new EnterNewEmailViewModel(emailApiService, infoBarManager);
  }
}
