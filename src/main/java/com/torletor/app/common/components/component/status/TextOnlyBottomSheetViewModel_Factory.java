/*
 * Builds TextOnlyBottomSheetViewModel objects for Dagger in two phases. The constructor receives
 * only a SavedStateHandle. The seven other collaborators are then written into the new object
 * through ViewModelInjector setters. create wraps eight providers in one factory, and each get
 * call asks every provider for a value and returns a new view model. newInstance is the
 * constructor-only step, so an object obtained from it directly has none of the seven
 * setter-supplied dependencies.
 */
package com.torletor.app.common.components.component.status;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.ui.singletons.TextOnlyBottomSheetViewModel;

import app.navhost.NavHandler;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the graph call get whenever a view model is needed. The class
 * keeps no state beyond the eight final providers.
 */
public final class TextOnlyBottomSheetViewModel_Factory implements Factory<TextOnlyBottomSheetViewModel> {
  /**
   * Supplies the only value the view model constructor takes; the other seven providers feed
   * setters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only through create, which passes the providers through unchanged
   * and does not null-check them.
   */
  private TextOnlyBottomSheetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public TextOnlyBottomSheetViewModel get() {
    // Construction must come first because every following setter needs an existing instance to
    // write into.
    TextOnlyBottomSheetViewModel instance = newInstance(savedStateHandleProvider.get());
    // The setters run only after the constructor returns, so code inside the view model's
    // constructor sees none of these seven dependencies set yet.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // By this point all seven setters have run, and each call hands back a distinct view model
    // object.
    return instance;
  }

  public static TextOnlyBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new TextOnlyBottomSheetViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Used by get as its first step; calling it on its own skips every ViewModelInjector setter.
   */
  public static TextOnlyBottomSheetViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new TextOnlyBottomSheetViewModel(savedStateHandle);
  }
}
