/*
 * Builds RecoverUsernameByPhoneCompletedViewModel objects for Dagger through the Factory
 * interface. create() keeps ten typed Providers. get() reads three of them (SavedStateHandle,
 * InfoBarController and SelneRelService) to run the constructor through newInstance(). It then
 * reads the remaining seven and gives each to a ViewModelInjector setter on the new instance.
 * Construction must come first because every setter takes the finished instance. Calling
 * newInstance() directly yields a view model with none of the seven setter values applied.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverUsernameByPhoneCompletedViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import app.selnerel.SelneRelService;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

/**
 * The Provider fields are typed, so get() passes each value on without a cast, and a binding of
 * the wrong type fails at build time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoverUsernameByPhoneCompletedViewModel_Factory implements Factory<RecoverUsernameByPhoneCompletedViewModel> {
  // First of the three constructor inputs, passed to newInstance() ahead of the InfoBarController
  // and SelneRelService values.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // This is the last constructor input; no field after it reaches the constructor.
  private final Provider<SelneRelService> selneRelApiServiceProvider;

  // This field and the six after it feed only the ViewModelInjector setters, never the
  // constructor.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // This is the only NavHandler source here, and it reaches the view model through
  // setNavHandlerField after construction.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // This constructor is private, so callers go through create(). Since every parameter is a Provider,
  // swapped arguments still compile. The order must stay in step with create() and the
  // assignments.
  private RecoverUsernameByPhoneCompletedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Each assignment takes the parameter of the same name. Because the Provider type arguments
    // differ, pointing a parameter at the wrong field fails to compile.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.selneRelApiServiceProvider = selneRelApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public RecoverUsernameByPhoneCompletedViewModel get() {
    // Every get() creates a new view model and reads each Provider again.
    RecoverUsernameByPhoneCompletedViewModel instance = newInstance(savedStateHandleProvider.get(), infoBarManagerProvider.get(), selneRelApiServiceProvider.get());
    // These setters run only once the constructor has returned, so the constructor cannot see any
    // of the seven values they supply.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // If a Provider or setter throws, the exception leaves get() and the partly injected instance
    // is never returned.
    return instance;
  }

  // Static entry point for the factory. It stores the ten Providers without reading any of them,
  // so no dependency is obtained until get() is called.
  public static RecoverUsernameByPhoneCompletedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new RecoverUsernameByPhoneCompletedViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Takes plain values and runs only the constructor. A view model made here has none of the seven
  // setter values unless the caller applies them through ViewModelInjector.
  public static RecoverUsernameByPhoneCompletedViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoBarController infoBarManager,
      SelneRelService selneRelApiService) {
    return new RecoverUsernameByPhoneCompletedViewModel(savedStateHandle, infoBarManager, selneRelApiService);
  }
}
