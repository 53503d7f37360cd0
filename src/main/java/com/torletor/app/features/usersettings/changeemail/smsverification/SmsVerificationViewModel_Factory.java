/*
 * Builds SmsVerificationViewModel objects for dependency injection. Each get() call resolves the
 * session manager, info bar controller, verification service and SavedStateHandle for the
 * constructor. It then passes seven further values to ViewModelInjector setters on the new
 * instance. Every provider is asked once per call and nothing is cached, so each call returns a
 * new ViewModel. newInstance builds an instance that skips those setters.
 */
package com.torletor.app.features.usersettings.changeemail.smsverification;

import accounts.AccountsApiService;
import androidx.lifecycle.SavedStateHandle;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.data.email.VerificationService;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.smsverification.SmsVerificationViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SmsVerificationViewModel_Factory implements Provider<SmsVerificationViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // Supplies the VerificationService that newInstance passes as the third constructor argument.
  private final Provider<VerificationService> emailApiServiceProvider;

  // Resolved afresh on every get() and passed to the constructor, so each ViewModel receives
  // whatever SavedStateHandle the provider gives at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Feeds only setSessionManager; the constructor's SessionManager comes from
  // sessionManagerProvider, and nothing here ties the two to the same object.
  private final Provider<SessionManager> sessionManagerProvider2;

  // This is app.navhost.NavHandler, which takes no part in the constructor call.
  private final Provider<app.navhost.NavHandler> navHandlerFieldProvider;

  // Private, and it only stores providers, so no dependency is resolved until get().
  private SmsVerificationViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> emailApiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<app.navhost.NavHandler> navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.emailApiServiceProvider = emailApiServiceProvider;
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
  public SmsVerificationViewModel get() {
    // Argument order follows the SmsVerificationViewModel constructor: session manager, info bar
    // controller, verification service, then saved state.
    SmsVerificationViewModel instance = newInstance(sessionManagerProvider.get(), infoBarManagerProvider.get(), emailApiServiceProvider.get(), savedStateHandleProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all seven setters ran; if a provider or setter throws, the exception
    // propagates and no instance is returned.
    return instance;
  }

  // The first and tenth parameters are both SessionManager providers, so swapping them compiles
  // but changes which value reaches the constructor and which reaches setSessionManager.
  public static SmsVerificationViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VerificationService> emailApiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<app.navhost.NavHandler> navHandlerFieldProvider) {
    return new SmsVerificationViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, emailApiServiceProvider, savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  // Constructor-only path: the result has none of the seven values that get() sets through
  // ViewModelInjector.
  public static SmsVerificationViewModel newInstance(SessionManager sessionManager,
      InfoBarController infoBarManager, VerificationService emailApiService,
      SavedStateHandle savedStateHandle) {
    return new SmsVerificationViewModel(sessionManager, infoBarManager, emailApiService, savedStateHandle);
  }
}
