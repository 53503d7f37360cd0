package com.torletor.app.features.usersettings.changeemail.emailverificationscreen;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import com.torletor.app.features.startup.AuthStateManager;

import di.InstanceProvider;

import app.changeemail.emailverification.EmailVerificationViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

import app.data.email.VerificationService;

import app.common.base.ViewModelInjector;

/**
 * Builds a new EmailVerificationViewModel on every get(). Providers are kept rather than
 * instances, so every dependency is fetched at build time.
 */
public final class EmailVerificationViewModel_Factory implements InstanceProvider<EmailVerificationViewModel> {
  private final InstanceProvider<SessionManager> sessionManagerProvider;

  private final InstanceProvider<InfoBarController> infoBarManagerProvider;

  private final InstanceProvider<VerificationService> emailApiServiceProvider;

  private final InstanceProvider<AuthStateManager> truthAppAuthStateManagerProvider;

  private final InstanceProvider<SavedStateHandle> savedStateHandleProvider;

  private final InstanceProvider<AccountsApiService> accountsApiServiceProvider;

  private final InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceProvider<PreferencesManager> preferencesManagerProvider;

  private final InstanceProvider<AppStateManager> appStateManagerProvider;

  /**
   * This second SessionManager provider feeds only the setter that runs after construction. The
   * constructor takes its value from sessionManagerProvider instead. Both have the same type, so
   * swapping them compiles without error.
   */
  private final InstanceProvider<SessionManager> sessionManagerProvider2;

  private final InstanceProvider<NavHandler> navHandlerFieldProvider;

  /**
   * Takes twelve providers by position, and create() passes them in the same order. The type check
   * catches most mix-ups but not a swap of the two SessionManager slots.
   */
  private EmailVerificationViewModel_Factory(InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<InfoBarController> infoBarManagerProvider,
      InstanceProvider<VerificationService> emailApiServiceProvider,
      InstanceProvider<AuthStateManager> truthAppAuthStateManagerProvider,
      InstanceProvider<SavedStateHandle> savedStateHandleProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider2,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.emailApiServiceProvider = emailApiServiceProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public EmailVerificationViewModel get() {
    // Passes five dependencies to the constructor, including the SavedStateHandle for this
    // ViewModel. The seven below are set only after construction, so the constructor body cannot
    // use them.
    EmailVerificationViewModel instance = newInstance(sessionManagerProvider.get(), infoBarManagerProvider.get(), emailApiServiceProvider.get(), truthAppAuthStateManagerProvider.get(), savedStateHandleProvider.get());
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    // Uses sessionManagerProvider2, not the provider whose value went into the constructor.
    // Whether both give the same object depends on how the two providers are scoped.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static EmailVerificationViewModel_Factory create(
      InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<InfoBarController> infoBarManagerProvider,
      InstanceProvider<VerificationService> emailApiServiceProvider,
      InstanceProvider<AuthStateManager> truthAppAuthStateManagerProvider,
      InstanceProvider<SavedStateHandle> savedStateHandleProvider,
      InstanceProvider<AccountsApiService> accountsApiServiceProvider,
      InstanceProvider<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceProvider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceProvider<PreferencesManager> preferencesManagerProvider,
      InstanceProvider<AppStateManager> appStateManagerProvider,
      InstanceProvider<SessionManager> sessionManagerProvider2,
      InstanceProvider<NavHandler> navHandlerFieldProvider) {
    return new EmailVerificationViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, emailApiServiceProvider, truthAppAuthStateManagerProvider, savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Passes only the constructor dependencies. The fields that get() sets through ViewModelInjector
   * stay unset when this is called directly.
   */
  public static EmailVerificationViewModel newInstance(SessionManager sessionManager,
      InfoBarController infoBarManager, VerificationService emailApiService,
      AuthStateManager authStateManager, SavedStateHandle savedStateHandle) {
    return new EmailVerificationViewModel(sessionManager, infoBarManager, emailApiService, authStateManager, savedStateHandle);
  }
}
