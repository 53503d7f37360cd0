/*
 * Produces a ReportGroupBottomSheetViewModel under Dagger's Factory contract. get() resolves four
 * providers for the constructor through newInstance, then resolves seven more and hands each to a
 * ViewModelInjector setter on the new instance. Providers are stored at creation and read only
 * when get() is called, so each call yields a separate view model built from whatever the
 * providers return at that moment. The setter group and its order are the same as in the
 * non-member sheet factory in this package, while the constructor takes collaborators specific to
 * reporting.
 */
package com.torletor.app.features.groups.profile.bottomsheet;

import app.common.base.ViewModelInjector;

import app.common.config.AppInstanceManager;

import app.data.repository.ReportTargetHolder;

import app.groups.GroupRelationshipStore;

import com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import data.report.ReportService;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportGroupBottomSheetViewModel_Factory implements Factory<ReportGroupBottomSheetViewModel> {
  private final Provider<ReportService> reportApiServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AppInstanceManager> appConfigManagerProvider;

  /**
   * Supplies the ReportTargetHolder passed as the fourth and last constructor argument.
   */
  private final Provider<ReportTargetHolder> dataToReportRepositoryProvider;

  /**
   * Providers from here on feed the setters only; none of them reaches the constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Arguments are stored as given, with no null checks; create is the only caller.
   */
  private ReportGroupBottomSheetViewModel_Factory(Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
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
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ReportGroupBottomSheetViewModel get() {
    // The four constructor values are resolved left to right before the view model exists.
    ReportGroupBottomSheetViewModel instance = newInstance(reportApiServiceProvider.get(), infoBarManagerProvider.get(), appConfigManagerProvider.get(), dataToReportRepositoryProvider.get());
    // Setter calls have to follow construction because each one targets the finished instance, so
    // a value obtained here is never visible to the constructor.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Each call hands back a new, fully injected view model; the factory holds no reference to it.
    return instance;
  }

  /**
   * Every parameter has a distinct provider type, so an argument passed in the wrong position
   * fails to compile instead of routing a value to the wrong slot.
   */
  public static ReportGroupBottomSheetViewModel_Factory create(
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ReportGroupBottomSheetViewModel_Factory(reportApiServiceProvider, infoBarManagerProvider, appConfigManagerProvider, dataToReportRepositoryProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds with the constructor alone. The seven setter-injected dependencies stay unset unless a
   * caller applies the ViewModelInjector calls itself.
   */
  public static ReportGroupBottomSheetViewModel newInstance(ReportService reportApiService,
      InfoBarManager infoBarManager, AppInstanceManager appConfigManager,
      ReportTargetHolder dataToReportRepository) {
    return new ReportGroupBottomSheetViewModel(reportApiService, infoBarManager, appConfigManager, dataToReportRepository);
  }
}
