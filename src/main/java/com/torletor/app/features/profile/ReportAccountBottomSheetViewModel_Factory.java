/*
 * Builds ReportAccountBottomSheetViewModel instances from thirteen providers. get() resolves six
 * constructor arguments, including an AccountsApiService and a UserRelationshipsCache, and
 * constructs through newInstance. It then resolves a second, separately held provider of each of
 * those two types for the matching ViewModelInjector setters, followed by five more setters.
 * Because providers of the same type are kept in separate fields, their order in create() and the
 * constructor decides where each one ends up.
 */
package com.torletor.app.features.profile;

import app.data.repository.ReportTargetHolder;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;

import app.profile.ReportAccountBottomSheetViewModel;

import data.report.ReportService;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.common.config.AppInstanceManager;

import app.session.SessionManager;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.navhost.NavHandler;

/**
 * Every get() call resolves each of the thirteen providers once and returns a new view model.
 */
public final class ReportAccountBottomSheetViewModel_Factory implements Provider<ReportAccountBottomSheetViewModel> {
  /**
   * The first six fields, down to dataToReportRepositoryProvider, are the constructor arguments,
   * in the order newInstance takes them.
   */
  private final Provider<ReportService> reportApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * This provider and userRelationshipsCacheProvider feed the constructor;
   * accountsApiServiceProvider2 and userRelationshipsCacheProvider2 feed the setters instead.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<AppInstanceManager> appConfigManagerProvider;

  private final Provider<ReportTargetHolder> dataToReportRepositoryProvider;

  /**
   * Called only by setAccountsApiService, with its own get() call, separate from the constructor's
   * AccountsApiService.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public ReportAccountBottomSheetViewModel get() {
    // All six constructor arguments are resolved left to right before the constructor runs; the
    // setters below apply only after construction.
    ReportAccountBottomSheetViewModel instance = newInstance(reportApiServiceProvider.get(), infoBarManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), appConfigManagerProvider.get(), dataToReportRepositoryProvider.get());
    // From here on, dependencies arrive through ViewModelInjector in the order shown, so the
    // constructor cannot see any of them.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());

    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());

    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());

    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());

    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());

    // The SessionManager comes only from this setter; it is not among the constructor arguments.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());

    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());

    return instance;
  }

  /**
   * Stores the providers without resolving any; the field order matches the parameter order one to
   * one.
   */
  private ReportAccountBottomSheetViewModel_Factory(
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.reportApiServiceProvider = reportApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.dataToReportRepositoryProvider = dataToReportRepositoryProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Two pairs of parameters share a type (AccountsApiService and UserRelationshipsCache), so
   * swapping either pair still compiles but moves a provider between the constructor and a setter.
   */
  public static ReportAccountBottomSheetViewModel_Factory create(
      Provider<ReportService> reportApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AppInstanceManager> appConfigManagerProvider,
      Provider<ReportTargetHolder> dataToReportRepositoryProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ReportAccountBottomSheetViewModel_Factory(reportApiServiceProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, appConfigManagerProvider, dataToReportRepositoryProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from six resolved values; the seven setter-injected dependencies stay
   * unset on this path.
   */
  public static ReportAccountBottomSheetViewModel newInstance(ReportService reportApiService,
      InfoBarController infoBarManager, AccountsApiService accountsApiService,
      UserRelationshipsCache userRelationshipsCache, AppInstanceManager appConfigManager,
      ReportTargetHolder dataToReportRepository) {
    return new ReportAccountBottomSheetViewModel(reportApiService, infoBarManager, accountsApiService, userRelationshipsCache, appConfigManager, dataToReportRepository);
  }
}
