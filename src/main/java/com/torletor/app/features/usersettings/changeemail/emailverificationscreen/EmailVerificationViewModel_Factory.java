/*
 * Builds EmailVerificationViewModel objects for javax.inject from twelve Providers stored by
 * create(). Each get() first resolves five constructor values through newInstance: SessionManager,
 * InfoBarController, VerificationService, TruthAppAuthStateManager and SavedStateHandle. It then
 * resolves seven more and passes them to ViewModelInjector setters in a fixed order.
 * SessionManager is requested through two separate Providers, one for the constructor and one for
 * the setter. Every call returns a newly built view model.
 */
package com.torletor.app.features.usersettings.changeemail.emailverificationscreen;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import javax.inject.Provider;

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
 * Only create() can build this factory, because the constructor is private. Its state is just the
 * twelve final Provider fields.
 */
public final class EmailVerificationViewModel_Factory implements Provider<EmailVerificationViewModel> {
  /**
   * This SessionManager Provider feeds the constructor argument, while sessionManagerProvider2
   * feeds setSessionManager. The two are separate lookups.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VerificationService> emailApiServiceProvider;

  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  /**
   * The SavedStateHandle Provider is read once per get(), like every other Provider here, and the
   * handle goes straight to the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Has the same type as sessionManagerProvider, so the compiler cannot tell them apart.
   * Exchanging the two anywhere in the constructor, create() or get() would still compile but
   * would route each value to the other slot.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Stored unchecked, so a null Provider is only noticed as a NullPointerException when get()
   * runs.
   */
  private EmailVerificationViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> emailApiServiceProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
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
    // The five values are resolved left to right before the constructor runs. None of the seven
    // setter values exist on the instance while that constructor executes.
    EmailVerificationViewModel instance = newInstance(sessionManagerProvider.get(), infoBarManagerProvider.get(), emailApiServiceProvider.get(), truthAppAuthStateManagerProvider.get(), savedStateHandleProvider.get());
    // Setter values are fetched and applied one at a time after construction. A Provider that
    // throws midway leaves the partly set instance unreturned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    // Uses the second SessionManager Provider. Whether this yields the same object as the
    // constructor's SessionManager depends on both bindings, not on this class.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static EmailVerificationViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> emailApiServiceProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    // The twelve arguments keep constructor order. The two SessionManager Providers are the only
    // pair whose order the compiler does not check.
    return new EmailVerificationViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, emailApiServiceProvider, truthAppAuthStateManagerProvider, savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from five plain values and does none of the setter injection that get()
   * adds.
   */
  public static EmailVerificationViewModel newInstance(SessionManager sessionManager,
      InfoBarController infoBarManager, VerificationService emailApiService,
      TruthAppAuthStateManager authStateManager, SavedStateHandle savedStateHandle) {
    return new EmailVerificationViewModel(sessionManager, infoBarManager, emailApiService, authStateManager, savedStateHandle);
  }
}
