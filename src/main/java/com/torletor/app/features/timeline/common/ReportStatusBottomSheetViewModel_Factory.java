/*
 * Builds a ReportStatusBottomSheetViewModel for Dagger's object graph. create stores thirteen
 * providers, and each get call resolves six of them into the constructor through newInstance:
 * report service, info bar controller, instance manager, report target holder, coroutine scope and
 * interactors. It then resolves seven more for ViewModelInjector setters on the resulting
 * instance. The instance must exist before the setters can write into it, and every provider is
 * queried afresh on each get call.
 */
package com.torletor.app.features.timeline.common;

import app.common.base.ViewModelInjector;
import app.common.config.AppInstanceManager;
import app.data.repository.ReportTargetHolder;
import app.feed.ReportInteractors;
import app.feed.ReportStatusBottomSheetViewModel;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import data.report.ReportService;
import infobar.InfoBarController;

import kotlinx.coroutines.CoroutineScope;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import appstate.AppStateManager;

import app.navhost.NavHandler;

public final class ReportStatusBottomSheetViewModel_Factory implements Factory<ReportStatusBottomSheetViewModel> {
  private final Provider<ReportService> reportApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AppInstanceManager> appConfigManagerProvider;

  private final Provider<ReportTargetHolder> dataToReportRepositoryProvider;

  /**
   * The CoroutineScope comes from the graph and goes straight to the constructor. This factory
   * neither creates nor cancels it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * ReportInteractors is also built by ReportStatusBottomSheetViewModelInteractors_Factory in this
   * package. Which binding fills this provider is decided by the graph, not here.
   */
  private final Provider<ReportInteractors> interactorsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only through create. It stores the thirteen providers without
   * calling any, deferring all resolution to get.
   */
  private ReportStatusBottomSheetViewModel_Factory(
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReportInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.reportApiServiceProvider = reportApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.dataToReportRepositoryProvider = dataToReportRepositoryProvider;
    this.externalScopeProvider = externalScopeProvider;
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
  public ReportStatusBottomSheetViewModel get() {
    // The six constructor arguments are resolved left to right. A provider that throws here stops
    // get before any setter runs and before any instance escapes.
    ReportStatusBottomSheetViewModel instance = newInstance(reportApiServiceProvider.get(), infoBarManagerProvider.get(), appConfigManagerProvider.get(), dataToReportRepositoryProvider.get(), externalScopeProvider.get(), interactorsProvider.get());
    // Members of the base view model are injected after construction.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // The remaining setters each receive the instance built above, in field declaration order, and
    // each calls its own provider once.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only once all seven setters have run, so callers never receive a view model with
    // those members unset.
    return instance;
  }

  /**
   * The graph obtains this factory through this static entry point. All thirteen providers pass
   * through unchanged, in the same order, to the private constructor.
   */
  public static ReportStatusBottomSheetViewModel_Factory create(
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<ReportInteractors> interactorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ReportStatusBottomSheetViewModel_Factory(reportApiServiceProvider, infoBarManagerProvider, appConfigManagerProvider, dataToReportRepositoryProvider, externalScopeProvider, interactorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the six-argument constructor and skips the seven setters, so an instance built
   * through this alone lacks the members get injects.
   */
  public static ReportStatusBottomSheetViewModel newInstance(
      ReportService reportApiService, InfoBarController infoBarManager,
      AppInstanceManager appConfigManager, ReportTargetHolder dataToReportRepository,
      CoroutineScope externalScope, ReportInteractors interactors) {
    return new ReportStatusBottomSheetViewModel(reportApiService, infoBarManager, appConfigManager, dataToReportRepository, externalScope, interactors);
  }
}
