/*
 * Builds DrabeNiaViewModel objects for dependency injection from ten providers held by one
 * factory. create() only stores the providers, and get() later calls them: three values go to the
 * constructor through newInstance, and the other seven are handed one by one to ViewModelInjector
 * on the finished object. The factory keeps no view model between calls, so each get() returns a
 * separate object, and which dependency instances it receives depends on how each provider is
 * bound.
 */
package com.torletor.app.features.timeline.feeds.drabenia;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.drabenia.DrabeNiaViewModel;

import app.session.SessionManager;

import androidx.lifecycle.SavedStateHandle;

import app.navhost.NavHandler;

import infobar.InfoBarController;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

/**
 * Each get() builds a new DrabeNiaViewModel in two steps: the three constructor arguments
 * first, then seven fields set through ViewModelInjector. Every provider is queried again on each
 * call.
 */
public final class DrabeNiaViewModel_Factory implements Provider<DrabeNiaViewModel> {
  /**
   * Supplies the AccountsApiService constructor argument. A second provider of the same type,
   * accountsApiServiceProvider2, feeds the injected field, and get() calls the two separately.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Used only for injectAccountsApiService, never for the constructor, even though its type
   * matches accountsApiServiceProvider.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so factories come only from create(). Both AccountsApiService providers share a type,
   * so swapping them in this parameter list or in create() still compiles but routes each to the
   * other's slot.
   */
  private DrabeNiaViewModel_Factory(
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public DrabeNiaViewModel get() {
    // Construction must come first because the injector calls below need an existing instance. The
    // constructor therefore runs before any of the seven field providers is called and cannot rely
    // on those fields.
    DrabeNiaViewModel instance = newInstance(accountsApiServiceProvider.get(), savedStateHandleProvider.get(), infoBarManagerProvider.get());
    // Fill the fields inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The fields are set in this fixed order, each provider called just before its field. If any
    // provider or injector call throws, get() fails and the partly filled view model is never
    // returned.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call. It does not check the providers for null, so a null one
   * fails only when get() reaches it.
   */
  public static DrabeNiaViewModel_Factory create(
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new DrabeNiaViewModel_Factory(accountsApiServiceProvider, savedStateHandleProvider, infoBarManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the three-argument constructor. A view model made here lacks the seven fields that
   * get() sets through ViewModelInjector.
   */
  public static DrabeNiaViewModel newInstance(AccountsApiService accountsApiService,
      SavedStateHandle savedStateHandle, InfoBarController infoBarManager) {
    return new DrabeNiaViewModel(accountsApiService, savedStateHandle, infoBarManager);
  }
}
