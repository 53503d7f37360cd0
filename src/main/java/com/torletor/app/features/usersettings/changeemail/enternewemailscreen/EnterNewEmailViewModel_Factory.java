package com.torletor.app.features.usersettings.changeemail.enternewemailscreen;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import di.InstanceProvider;

import app.changeemail.enternewemailscreen.EnterNewEmailViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import navigation.NavHandler;

import app.preferences.PreferencesManager;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

import app.data.email.VerificationService;

import app.common.base.ViewModelInjector;

/**
 * Builds a new EnterNewEmailViewModel on every get(). Each dependency is fetched from its provider
 * at build time, not when the factory is created.
 */
public final class EnterNewEmailViewModel_Factory implements InstanceProvider<EnterNewEmailViewModel> {
  private final InstanceProvider<VerificationService> emailApiServiceProvider;

  private final InstanceProvider<InfoBarController> infoBarManagerProvider;

  private final InstanceProvider<AccountsApiService> accountsApiServiceProvider;

  private final InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceProvider<PreferencesManager> preferencesManagerProvider;

  private final InstanceProvider<AppStateManager> appStateManagerProvider;

  private final InstanceProvider<SessionManager> sessionManagerProvider;

  private final InstanceProvider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only through create(). Arguments are positional, so the order here
   * must match the order in create().
   */
  private EnterNewEmailViewModel_Factory(InstanceProvider<VerificationService> emailApiServiceProvider,
      InstanceProvider<InfoBarController> infoBarManagerProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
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
    // Only the verification service and the info bar go through the constructor. The remaining
    // seven are set afterwards, so the constructor body cannot rely on them.
    EnterNewEmailViewModel instance = newInstance(emailApiServiceProvider.get(), infoBarManagerProvider.get());
    // The setters run only after construction. If a provider throws partway, the half-filled
    // instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static EnterNewEmailViewModel_Factory create(
      InstanceProvider<VerificationService> emailApiServiceProvider,
      InstanceProvider<InfoBarController> infoBarManagerProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
    return new EnterNewEmailViewModel_Factory(emailApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * The verification service comes first here, while the MFA factory takes the info bar first.
   * Passes only the constructor dependencies, and injector fields stay unset when called directly.
   */
  public static EnterNewEmailViewModel newInstance(VerificationService emailApiService,
      InfoBarController infoBarManager) {
    return new EnterNewEmailViewModel(emailApiService, infoBarManager);
  }
}
