/*
 * Builds CreateGroupViewModel objects from fifteen dependency providers stored once at creation.
 * Each get() call asks every provider for one value, passes the first eight to the view model's
 * constructor through newInstance, then hands the remaining seven to static ViewModelInjector
 * setters before returning the object. The providers are final and never replaced, and the factory
 * keeps no other state, so one call does not affect the next.
 */
package com.torletor.app.features.groups.create;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.common.config.AppInstanceManager;
import app.group.create.CreateGroupViewModel;
import app.group.GroupRepository;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import infobar.InfoBarManager;
import javax.inject.Provider;
import app.group.interactors.CreateGroupInteractors;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import app.groups.GroupRelationshipStore;
import app.session.SessionManager;
import app.data.MediaUpdateService;
import relationships.UserRelationshipsCache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateGroupViewModel_Factory implements Provider<CreateGroupViewModel> {
  // The first eight fields feed the constructor, in the order of newInstance's parameters; the
  // seven from accountsApiServiceProvider on feed only the setter step in get().
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<CreateGroupInteractors> createGroupInteractorsProvider;

  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<MediaUpdateService> mediaUpdateServiceProvider;

  private final Provider<AppInstanceManager> appInstanceManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // Second NavHandler source, used only by setNavHandlerField; navHandlerProvider feeds the
  // constructor. Both share one type, so swapping them in a call to create would still compile and
  // quietly exchange their roles. Whether both end up as the same object depends on the providers
  // passed in.
  private final Provider<NavHandler> navHandlerFieldProvider;

  // Private, so outside code obtains a factory only through create; it just stores the providers
  // and calls none of them, so nothing is resolved until get() runs.
  private CreateGroupViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<UriAccessor> uriAccessorProvider, Provider<ImageProcessor> imageProcessorProvider,
      Provider<CreateGroupInteractors> createGroupInteractorsProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.createGroupInteractorsProvider = createGroupInteractorsProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.mediaUpdateServiceProvider = mediaUpdateServiceProvider;
    this.appInstanceManagerProvider = appInstanceManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  // Each call returns a new view model, since newInstance always uses new. Nothing here checks for
  // null, so whatever a provider returns, null included, is passed on as is.
  @Override
  public CreateGroupViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order,
    // navHandlerProvider first and appInstanceManagerProvider eighth; if one throws, get() throws
    // and no later provider is asked.
    CreateGroupViewModel instance = newInstance(navHandlerProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), createGroupInteractorsProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get(), mediaUpdateServiceProvider.get(), appInstanceManagerProvider.get());
    // These setters run only after the constructor has returned, so the constructor cannot receive
    // any of these seven values.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Forwards all fifteen providers to the private constructor in the same order, without checking
  // or calling any of them.
  public static CreateGroupViewModel_Factory create(Provider<NavHandler> navHandlerProvider,
      Provider<UriAccessor> uriAccessorProvider, Provider<ImageProcessor> imageProcessorProvider,
      Provider<CreateGroupInteractors> createGroupInteractorsProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<AppInstanceManager> appInstanceManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CreateGroupViewModel_Factory(navHandlerProvider, uriAccessorProvider, imageProcessorProvider, createGroupInteractorsProvider, groupsApiServiceProvider, infoBarManagerProvider, mediaUpdateServiceProvider, appInstanceManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Builds the view model from values already resolved; an object made here directly never gets
  // the seven values that get() passes to ViewModelInjector.
  public static CreateGroupViewModel newInstance(NavHandler navHandler, UriAccessor uriAccessor,
      ImageProcessor imageProcessor, CreateGroupInteractors createGroupInteractors,
      GroupRepository groupsApiService, InfoBarManager infoBarManager,
      MediaUpdateService mediaUpdateService, AppInstanceManager appInstanceManager) {
    return new CreateGroupViewModel(navHandler, uriAccessor, imageProcessor, createGroupInteractors, groupsApiService, infoBarManager, mediaUpdateService, appInstanceManager);
  }
}
