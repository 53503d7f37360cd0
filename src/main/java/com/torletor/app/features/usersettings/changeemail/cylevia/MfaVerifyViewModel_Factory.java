/*
 * Builds MfaVerifyViewModel objects for javax.inject. The factory keeps nine Providers given to
 * create(), and get() asks each of them for a value exactly once per call. InfoBarController and
 * VerificationService are passed to the view model constructor through newInstance, and the
 * remaining seven are pushed in afterward through ViewModelInjector setters, in the order listed
 * in get(). No result is cached, so each get() returns a new view model.
 */
package com.torletor.app.features.usersettings.changeemail.cylevia;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.cylevia.MfaVerifyViewModel;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

import app.data.email.VerificationService;

import app.common.base.ViewModelInjector;

/**
 * The private constructor means create() is the only way in. The nine final Provider fields are
 * the whole state and are only read after construction.
 */
public final class MfaVerifyViewModel_Factory implements Provider<MfaVerifyViewModel> {
  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VerificationService> emailApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * The Providers are stored without checks, so a null Provider only surfaces as a
   * NullPointerException on the first get().
   */
  private MfaVerifyViewModel_Factory(Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> emailApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.emailApiServiceProvider = emailApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public MfaVerifyViewModel get() {
    // The constructor order is InfoBarController first, then VerificationService, which is the
    // reverse of the order some sibling view models use. The seven setter values below are not yet
    // present while this constructor runs.
    MfaVerifyViewModel instance = newInstance(infoBarManagerProvider.get(), emailApiServiceProvider.get());
    // Setter injection starts only after construction, because every ViewModelInjector call needs
    // the finished instance as its first argument.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Every Provider has been called once by this point, so a Provider that throws stops the build
    // before the instance is returned.
    return instance;
  }

  public static MfaVerifyViewModel_Factory create(
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> emailApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Parameters keep constructor order. Since all nine Provider types are distinct, a misordered
    // call would not compile.
    return new MfaVerifyViewModel_Factory(infoBarManagerProvider, emailApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from plain values and skips the seven ViewModelInjector setters that
   * get() applies.
   */
  public static MfaVerifyViewModel newInstance(InfoBarController infoBarManager,
      VerificationService emailApiService) {
    return new MfaVerifyViewModel(infoBarManager, emailApiService);
  }
}
