package com.torletor.app.features.authenticator.signin.selnerel;

import accounts.AccountsApiService;

import analytics.AnalyticsTracker;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import selnerel.RecoverPasswordByPhoneViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarManager;

import navhost.NavEventHandler;

import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesHolder;

import app.preferences.PreferencesManager;

import app.selnerel.SelneRelService;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

/**
 * The raw d_2 fields make the casts in get() unchecked. A d_2 of the wrong type throws
 * ClassCastException only when get() runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoverPasswordByPhoneViewModel_Factory implements d_2 {
  // navHandlerProvider and navHandlerFieldProvider are separate fields. The first is cast to
  // NavHandler for the constructor, and the last is cast to NavEventHandler for field injection.
  private final d_2 navHandlerProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 resetPasswordRepositoryProvider;

  private final d_2 selneRelApiServiceProvider;

  private final d_2 analyticsProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 navHandlerFieldProvider;

  // All twelve parameters share one type, so a swapped pair still compiles. Keep the order
  // identical here, in create() and in newInstance().
  private RecoverPasswordByPhoneViewModel_Factory(
      d_2 navHandlerProvider, d_2 infoBarManagerProvider,
      d_2 resetPasswordRepositoryProvider,
      d_2 selneRelApiServiceProvider,
      d_2 analyticsProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider, d_2 navHandlerFieldProvider) {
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
    // Each call builds a new view model from five fresh get() results and only then injects the
    // other seven values.
    RecoverPasswordByPhoneViewModel instance = newInstance((NavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (PreferencesHolder) resetPasswordRepositoryProvider.get(), (SelneRelService) selneRelApiServiceProvider.get(), (AnalyticsTracker) analyticsProvider.get());
    // The field injection runs after construction, so the constructor cannot rely on any of these
    // seven values.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavEventHandler) navHandlerFieldProvider.get());
    return instance;
  }

  public static RecoverPasswordByPhoneViewModel_Factory create(
      d_2 navHandlerProvider, d_2 infoBarManagerProvider,
      d_2 resetPasswordRepositoryProvider,
      d_2 selneRelApiServiceProvider,
      d_2 analyticsProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    return new RecoverPasswordByPhoneViewModel_Factory(navHandlerProvider, infoBarManagerProvider, resetPasswordRepositoryProvider, selneRelApiServiceProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // This builds a view model without the seven fields that ViewModelInjector sets in get().
  public static RecoverPasswordByPhoneViewModel newInstance(NavHandler navHandler,
      InfoBarManager infoBarManager, PreferencesHolder resetPasswordRepository,
      SelneRelService selneRelApiService, AnalyticsTracker analytics) {
    return new RecoverPasswordByPhoneViewModel(navHandler, infoBarManager, resetPasswordRepository, selneRelApiService, analytics);
  }
}
