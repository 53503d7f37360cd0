/*
 * Builds RecoverPasswordByPhoneViewModel objects for Dagger through the Factory interface.
 * create() stores twelve Providers. get() reads five of them to run the constructor through
 * newInstance(), then reads seven more and hands each to a ViewModelInjector setter on the new
 * instance. Two of the Providers supply NavHandler, so the view model receives a NavHandler twice:
 * once as a constructor argument and once through setNavHandlerField. newInstance() on its own
 * skips the seven setters.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import analytics.AnalyticsTracker;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverPasswordByPhoneViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;


import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesHolder;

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
public final class RecoverPasswordByPhoneViewModel_Factory implements Factory<RecoverPasswordByPhoneViewModel> {
  // navHandlerProvider and navHandlerFieldProvider are separate fields. The first feeds the
  // constructor, and the last feeds field injection.
  private final Provider<NavHandler> navHandlerProvider;

  // get() reads this second and passes it as the second constructor argument.
  private final Provider<InfoBarController> infoBarManagerProvider;

  // Yields a PreferencesHolder, which newInstance() passes as the third constructor argument under
  // the name resetPasswordRepository.
  private final Provider<PreferencesHolder> resetPasswordRepositoryProvider;

  private final Provider<SelneRelService> selneRelApiServiceProvider;

  // This is the last constructor input; the fields after it feed only the ViewModelInjector
  // setters.
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // This has the same type as navHandlerProvider, so swapping the two in create() or the
  // constructor still compiles and the two values simply trade places.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // The constructor is private, so instances come only from create(), which passes its twelve
  // arguments through in the same order.
  private RecoverPasswordByPhoneViewModel_Factory(
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<PreferencesHolder> resetPasswordRepositoryProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.selneRelApiServiceProvider = selneRelApiServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public RecoverPasswordByPhoneViewModel get() {
    // Each call builds a new view model and reads all twelve Providers once. Whether the two
    // NavHandler reads return the same object depends on how those Providers are bound.
    RecoverPasswordByPhoneViewModel instance = newInstance(navHandlerProvider.get(), infoBarManagerProvider.get(), resetPasswordRepositoryProvider.get(), selneRelApiServiceProvider.get(), analyticsProvider.get());
    // The setters run only after the constructor has returned, so none of these seven values is
    // available while the constructor runs.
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

  // Only stores the Providers and reads none of them, so no dependency is obtained until get() is
  // called.
  public static RecoverPasswordByPhoneViewModel_Factory create(
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<PreferencesHolder> resetPasswordRepositoryProvider,
      Provider<SelneRelService> selneRelApiServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new RecoverPasswordByPhoneViewModel_Factory(navHandlerProvider, infoBarManagerProvider, resetPasswordRepositoryProvider, selneRelApiServiceProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Runs only the constructor with plain values. A view model built here lacks the seven setter
  // values unless the caller supplies them through ViewModelInjector.
  public static RecoverPasswordByPhoneViewModel newInstance(NavHandler navHandler,
      InfoBarController infoBarManager, PreferencesHolder resetPasswordRepository,
      SelneRelService selneRelApiService, AnalyticsTracker analytics) {
    return new RecoverPasswordByPhoneViewModel(navHandler, infoBarManager, resetPasswordRepository, selneRelApiService, analytics);
  }
}
