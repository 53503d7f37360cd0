/*
 * Supplies a fresh LikedByViewModel on every get() from ten providers that create stores without
 * calling. get() first reads SavedStateHandle, StatusApi2 and InfoBarController, in that order, to
 * run the LikedByViewModel constructor via newInstance. It then reads seven more providers one by
 * one and hands each value to a static ViewModelInjector setter on the new object. Construction
 * therefore always completes before any of those setters runs, so the constructor cannot use what
 * they supply.
 */
package com.torletor.app.features.timeline.details.likedby;

import app.status.StatusApi2;

import app.likedby.LikedByViewModel;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.navhost.NavHandler;

import infobar.InfoBarController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LikedByViewModel_Factory implements Factory<LikedByViewModel> {
  /**
   * Queried first on each get(), since the three constructor arguments are evaluated left to right
   * before newInstance runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StatusApi2> statusApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * This provider and the six fields after it are used only by the ViewModelInjector setters,
   * never by the constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public LikedByViewModel get() {
    // A failure in any of these three providers happens before the object exists, so nothing is
    // built and no setter is attempted.
    LikedByViewModel instance = newInstance(savedStateHandleProvider.get(), statusApiServiceProvider.get(), infoBarManagerProvider.get());
    // The setters run in field order, and each provider's get() is called exactly once per
    // LikedByViewModel produced.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The instance is returned only after all seven setters complete. An exception in any of them
    // propagates and the instance is dropped.
    return instance;
  }

  /**
   * The constructor is private and only stores references. Because no provider is called here, a
   * null or failing provider goes unnoticed until the first get().
   */
  private LikedByViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Forwards its ten arguments to the constructor in the same order. Each provider type appears
   * once, so a misplaced argument is a compile error.
   */
  public static LikedByViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new LikedByViewModel_Factory(savedStateHandleProvider, statusApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the LikedByViewModel constructor on values the caller supplies. The seven
   * ViewModelInjector setters that get() applies are skipped, so a caller using this directly must
   * provide those values another way.
   */
  public static LikedByViewModel newInstance(SavedStateHandle savedStateHandle,
      StatusApi2 statusApiService, InfoBarController infoBarManager) {
    return new LikedByViewModel(savedStateHandle, statusApiService, infoBarManager);
  }
}
