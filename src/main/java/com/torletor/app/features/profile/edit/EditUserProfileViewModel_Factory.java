/*
 * Builds EditUserProfileViewModel objects for dependency injection in two stages. get() first
 * pulls seven dependencies from their providers and passes them to the view model's constructor
 * through newInstance. It then hands seven more to ViewModelInjector, which sets them on the
 * finished object. The static create() is the only way to make the factory, because the
 * constructor is private. The factory keeps no state besides its fourteen providers, and every
 * get() call builds a new view model.
 */
package com.torletor.app.features.profile.edit;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import profile.edit.EditUserProfileViewModel;
import app.groups.GroupRelationshipStore;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EditUserProfileViewModel_Factory implements Provider<EditUserProfileViewModel> {
  // Providers up to infoBarManagerProvider feed the constructor. The ones with a 2 suffix, and the
  // preference, app-state and navigation providers, feed the injector calls in get() instead.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  // Same type as accountsApiServiceProvider but a separate provider. Whether the constructor
  // argument and the injected field refer to one object therefore depends on how the providers
  // passed to create() are scoped.
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  // Only stores the providers and calls none of them, so no dependency is created until get()
  // runs.
  private EditUserProfileViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UriAccessor> uriAccessorProvider, Provider<ImageProcessor> imageProcessorProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public EditUserProfileViewModel get() {
    // Constructor arguments are fetched left to right in newInstance's parameter order.
    // SessionManager, AccountsApiService, UserRelationshipsCache and GroupRelationshipStore each
    // appear twice among the providers, so swapping a provider with its 2 twin would still
    // compile; keep the field-to-parameter pairing exact.
    EditUserProfileViewModel instance = newInstance(sessionManagerProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), infoBarManagerProvider.get());
    // Field injection has to follow construction, so the constructor body runs before any of these
    // values are set and cannot read them. Each call is a static helper taking the instance and
    // one value.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  // Static entry point for the injection graph. It only wraps the providers, so a null provider
  // fails later, when get() calls it, rather than here.
  public static EditUserProfileViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<UriAccessor> uriAccessorProvider, Provider<ImageProcessor> imageProcessorProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2, Provider<NavHandler> navHandlerFieldProvider) {
    return new EditUserProfileViewModel_Factory(sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, uriAccessorProvider, imageProcessorProvider, infoBarManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  // Creates the view model from constructor dependencies alone. It does not run the
  // ViewModelInjector steps that get() adds afterward, so an object made here gets none of those
  // seven values.
  public static EditUserProfileViewModel newInstance(SessionManager sessionManager,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, UriAccessor uriAccessor,
      ImageProcessor imageProcessor, InfoBarController infoBarManager) {
    return new EditUserProfileViewModel(sessionManager, accountsApiService, userRelationshipsCache, groupRelationshipsCache, uriAccessor, imageProcessor, infoBarManager);
  }
}
