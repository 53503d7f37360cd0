/*
 * Builds a CreateProfileViewModel in two steps. newInstance runs its constructor with four values,
 * then get() writes seven more values into the instance through static ViewModelInjector setters
 * before returning it. create is the only way to obtain the factory, and it holds the eleven
 * providers without reading any until get() is called. Because the setters run after the
 * constructor, the constructor cannot rely on any value they supply.
 */
package com.torletor.app.features.onboarding.createprofile;

import analytics.AnalyticsTracker;

import android.content.res.Resources;

import app.common.base.ViewModelInjector;

import app.createprofile.CreateProfileViewModel;

import infobar.InfoBarController;

import app.data.MediaUpdateService;

import accounts.AccountsApiService;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

import relationships.UserRelationshipsCache;

public final class CreateProfileViewModel_Factory implements Provider<CreateProfileViewModel> {
  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MediaUpdateService> mediaUpdateServiceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Read only for the base-field setter; the constructor takes no AccountsApiService.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only through create; the providers are kept as given, with no null
   * check here.
   */
  private CreateProfileViewModel_Factory(Provider<InfoBarController> infoBarManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.mediaUpdateServiceProvider = mediaUpdateServiceProvider;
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
  public CreateProfileViewModel get() {
    // The four constructor providers are read first, in argument order: info bar, resources, media
    // update service, analytics. The setter providers are read after them.
    CreateProfileViewModel instance = newInstance(infoBarManagerProvider.get(), resourcesProvider.get(), mediaUpdateServiceProvider.get(), analyticsProvider.get());
    // Fill the fields declared by the base view model.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Each setter reads its provider only at this point. If a provider throws, the partly filled
    // instance is dropped and never returned.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only after all seven setters have run.
    return instance;
  }

  public static CreateProfileViewModel_Factory create(
      Provider<InfoBarController> infoBarManagerProvider, Provider<Resources> resourcesProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Stores the eleven providers without calling any of them.
    return new CreateProfileViewModel_Factory(infoBarManagerProvider, resourcesProvider, mediaUpdateServiceProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Gives a view model holding only the four constructor values; get() is the only code here that
   * sets the seven base fields.
   */
  public static CreateProfileViewModel newInstance(InfoBarController infoBarManager,
      Resources resources, MediaUpdateService mediaUpdateService, AnalyticsTracker analytics) {
    return new CreateProfileViewModel(infoBarManager, resources, mediaUpdateService, analytics);
  }
}
