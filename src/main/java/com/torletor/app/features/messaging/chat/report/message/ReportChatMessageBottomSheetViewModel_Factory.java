/*
 * Builds a ReportChatMessageBottomSheetViewModel in two stages: the constructor takes saved state,
 * a ReportService, an info-bar controller, an AppInstanceManager and the report interactors, and
 * seven more values then reach the instance through ViewModelInjector setters. create captures
 * twelve providers, get runs both stages on each call, and newInstance performs only the
 * constructor stage. The class implements dagger.internal.Factory, so Dagger can use it as the
 * view model's provider binding. The setter stage is the same seven calls, in the same order, as
 * in the chat-details view model factory.
 */
package com.torletor.app.features.messaging.chat.report.message;

import data.report.ReportService;

import app.bridge.ReportChatMessageBottomSheetViewModel;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.config.AppInstanceManager;

import report.ReportChatMessageBottomSheetInteractors;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;
import dagger.internal.Factory;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import appstate.AppStateManager;
import app.session.SessionManager;
import app.navhost.NavHandler;

public final class ReportChatMessageBottomSheetViewModel_Factory implements Factory<ReportChatMessageBottomSheetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Typed ReportService; its value becomes the second constructor argument.
   */
  private final Provider<ReportService> reportApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Typed AppInstanceManager; its value becomes the fourth constructor argument.
   */
  private final Provider<AppInstanceManager> appConfigManagerProvider;

  /**
   * The interactors are the last constructor argument here, whereas the chat-details factory
   * passes them second.
   */
  private final Provider<ReportChatMessageBottomSheetInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so create is the only way in; the twelve references are stored unchecked and a null
   * one fails only when get calls it.
   */
  private ReportChatMessageBottomSheetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportChatMessageBottomSheetInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.reportApiServiceProvider = reportApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ReportChatMessageBottomSheetViewModel get() {
    // The five constructor providers are resolved left to right before any setter runs, so the
    // constructor of ReportChatMessageBottomSheetViewModel cannot depend on the seven values
    // injected afterwards.
    ReportChatMessageBottomSheetViewModel instance = newInstance(savedStateHandleProvider.get(), reportApiServiceProvider.get(), infoBarManagerProvider.get(), appConfigManagerProvider.get(), interactorsProvider.get());
    // Members injected after construction.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Each remaining provider is resolved immediately before its setter; if one throws, get
    // propagates the exception and the partly injected instance is never returned.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Argument order follows the private constructor: the five constructor providers first, then the
   * seven setter providers.
   */
  public static ReportChatMessageBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportChatMessageBottomSheetInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ReportChatMessageBottomSheetViewModel_Factory(savedStateHandleProvider, reportApiServiceProvider, infoBarManagerProvider, appConfigManagerProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructor stage only; a view model made here alone receives none of the seven
   * ViewModelInjector values that get supplies.
   */
  public static ReportChatMessageBottomSheetViewModel newInstance(SavedStateHandle savedStateHandle,
      ReportService reportApiService, InfoBarController infoBarManager,
      AppInstanceManager appConfigManager, ReportChatMessageBottomSheetInteractors interactors) {
    return new ReportChatMessageBottomSheetViewModel(savedStateHandle, reportApiService, infoBarManager, appConfigManager, interactors);
  }
}
