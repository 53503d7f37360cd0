/*
 * Builds RecoverUsernameByPhoneViewModel objects for Dagger through the Factory interface.
 * create() keeps eleven typed Providers. get() reads four of them to run the constructor through
 * newInstance(), then reads the other seven and passes each to a ViewModelInjector setter on the
 * new instance. NavHandler comes from two Providers, so the view model gets one as its second
 * constructor argument and another through setNavHandlerField. newInstance() used directly leaves
 * all seven setter values unapplied.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverUsernameByPhoneViewModel;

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
public final class RecoverUsernameByPhoneViewModel_Factory implements Factory<RecoverUsernameByPhoneViewModel> {
  // First constructor input. get() passes it to newInstance() ahead of the NavHandler,
  // InfoBarController and SelneRelService values.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field feeds the constructor. navHandlerFieldProvider is separate and feeds field
  // injection.
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // This is the last constructor input; the fields after it feed only the ViewModelInjector
  // setters.
  private final Provider<SelneRelService> selneRelApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // This has the same type as navHandlerProvider, so swapping the two compiles, and the
  // constructor and setNavHandlerField would then receive each other's values.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // The constructor is private, so instances come only from create(), which forwards its eleven
  // arguments in the same order.
  private RecoverUsernameByPhoneViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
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
  public RecoverUsernameByPhoneViewModel get() {
    // Each call builds a new view model and reads all eleven Providers once. Whether the two
    // NavHandler reads give the same object depends on how those Providers are bound.
    RecoverUsernameByPhoneViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get(), infoBarManagerProvider.get(), selneRelApiServiceProvider.get());
    // The setters run only after the constructor returns, so none of these seven values exists
    // while the constructor runs.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // An exception from any Provider or setter leaves get(), and the partly injected instance is
    // dropped.
    return instance;
  }

  // Only stores the eleven Providers and reads none of them, so no dependency is obtained until
  // get() is called.
  public static RecoverUsernameByPhoneViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new RecoverUsernameByPhoneViewModel_Factory(savedStateHandleProvider, navHandlerProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Runs only the constructor with plain values. A view model made here lacks the seven setter
  // values unless the caller supplies them through ViewModelInjector.
  public static RecoverUsernameByPhoneViewModel newInstance(SavedStateHandle savedStateHandle,
      NavHandler navHandler, InfoBarController infoBarManager,
      SelneRelService selneRelApiService) {
    return new RecoverUsernameByPhoneViewModel(savedStateHandle, navHandler, infoBarManager, selneRelApiService);
  }
}
