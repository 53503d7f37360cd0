/*
 * Builds RecoverPasswordByPhoneCompletedViewModel objects for Dagger through the Factory
 * interface. create() stores ten Providers. get() reads three of them to run the view model's
 * constructor through newInstance(). It then reads the other seven and passes each value to a
 * ViewModelInjector setter on the new instance before returning it. Construction has to come first
 * because the setters need an object to work on. newInstance() on its own builds the view model
 * without the seven setter values.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;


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
public final class RecoverPasswordByPhoneCompletedViewModel_Factory implements Factory<RecoverPasswordByPhoneCompletedViewModel> {
  // Constructor input. get() reads it first and passes it as the first argument of newInstance().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<SelneRelService> selneRelApiServiceProvider;

  // This field and the six after it feed only the ViewModelInjector setters in get(), never the
  // constructor.
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // This is the only NavHandler source in this factory, and its value reaches the view model
  // through setNavHandlerField, not through the constructor.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // The constructor is private, so instances come only from create(), which passes its ten
  // arguments straight through in the same order.
  private RecoverPasswordByPhoneCompletedViewModel_Factory(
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
  public RecoverPasswordByPhoneCompletedViewModel get() {
    // Every call to get() builds a new view model and calls get() on each Provider again.
    RecoverPasswordByPhoneCompletedViewModel instance = newInstance(savedStateHandleProvider.get(), infoBarManagerProvider.get(), selneRelApiServiceProvider.get());
    // The seven setters run only after the constructor has returned, so none of these values is
    // set while the view model's constructor runs.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // If any Provider or setter throws, the exception leaves get() and the partly built instance
    // is never returned.
    return instance;
  }

  // Static entry point for building the factory. It only stores the ten Providers and reads none
  // of them, so no dependency is obtained until get() is called.
  public static RecoverPasswordByPhoneCompletedViewModel_Factory create(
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
    return new RecoverPasswordByPhoneCompletedViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, selneRelApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Takes plain values instead of Providers and runs only the constructor. A view model built here
  // lacks the seven injected values unless the caller sets them through ViewModelInjector.
  public static RecoverPasswordByPhoneCompletedViewModel newInstance(
      SavedStateHandle savedStateHandle, InfoBarController infoBarManager,
      SelneRelService selneRelApiService) {
    return new RecoverPasswordByPhoneCompletedViewModel(savedStateHandle, infoBarManager, selneRelApiService);
  }
}
