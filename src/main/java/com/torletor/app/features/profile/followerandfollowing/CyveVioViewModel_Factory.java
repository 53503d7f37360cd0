/*
 * Supplies CyveVioViewModel objects to dependency injection. get() resolves seven constructor
 * dependencies, including a SavedStateHandle, and builds the view model through newInstance. It
 * then sets seven further values through ViewModelInjector's static inject methods. The private
 * constructor leaves create() as the only way to obtain a factory. Apart from its providers the
 * factory holds nothing, so each get() produces a fresh view model with freshly requested
 * dependencies.
 */
package com.torletor.app.features.profile.followerandfollowing;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import app.common.base.ViewModelInjector;
import app.profile.followers.FollowUseCases;
import app.cyvevio.CyveVioViewModel;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.support2.Logger;
import app.navhost.NavHandler;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CyveVioViewModel_Factory implements Provider<CyveVioViewModel> {
  // Feeds the first constructor argument; the handle it returns is passed on unchanged.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<Logger> firebaseLoggerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // Yields the FollowUseCases bundle that CyveVioViewModelInteractors_Factory can build; the view
  // model receives it as its interactors argument.
  private final Provider<FollowUseCases> interactorsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  // The accounts service reaches this view model only through field injection, unlike the
  // edit-profile factory, which also passes it to the constructor.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  // Second provider of UserRelationshipsCache, used for the injected field. The constructor takes
  // its value from userRelationshipsCacheProvider, and whether both yield one object depends on
  // the scoping behind create().
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Likewise a second SessionManager provider, read only by the injectSessionManager step.
  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  // Stores the providers without calling them, so building the factory creates no dependencies.
  private CyveVioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<Logger> firebaseLoggerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<FollowUseCases> interactorsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.firebaseLoggerProvider = firebaseLoggerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CyveVioViewModel get() {
    // The seven get() calls happen in newInstance's parameter order before the view model exists.
    // A provider that throws here aborts the call before any injection takes place.
    CyveVioViewModel instance = newInstance(savedStateHandleProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), firebaseLoggerProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get(), adjustAttributionTrackerProvider.get());
    // Injected values arrive only after the constructor has returned, so the constructor body
    // cannot depend on them. The group-relationships slot reuses groupRelationshipsCacheProvider,
    // the only provider of that type in this factory.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Parameter order mirrors the constructor. Two pairs of arguments share a type, so a swapped
  // pair would compile and silently route a dependency to the wrong slot.
  public static CyveVioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<Logger> firebaseLoggerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<FollowUseCases> interactorsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CyveVioViewModel_Factory(savedStateHandleProvider, sessionManagerProvider, userRelationshipsCacheProvider, firebaseLoggerProvider, infoBarManagerProvider, interactorsProvider, adjustAttributionTrackerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  // Builds the view model from constructor arguments alone; the seven values get() adds through
  // ViewModelInjector are not set here.
  public static CyveVioViewModel newInstance(SavedStateHandle savedStateHandle,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      Logger firebaseLogger, InfoBarController infoBarManager, FollowUseCases interactors,
      AdjustAttributionTracker adjustAttributionTracker) {
    return new CyveVioViewModel(savedStateHandle, sessionManager, userRelationshipsCache, firebaseLogger, infoBarManager, interactors, adjustAttributionTracker);
  }
}
