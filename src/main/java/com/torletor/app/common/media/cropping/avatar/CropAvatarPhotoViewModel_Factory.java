/*
 * Builds CropAvatarPhotoViewModel instances from thirteen providers. Each get() call resolves six
 * values, with the SavedStateHandle first, and passes them to the constructor through newInstance.
 * It then resolves seven more and sets them on the new object through ViewModelInjector before
 * returning it. Because the SavedStateHandle is a constructor argument, it is already available
 * while the view model is being built, whereas the accounts API, caches, preferences, app state,
 * session and navigation handler arrive only afterwards.
 */
package com.torletor.app.common.media.cropping.avatar;

import androidx.lifecycle.SavedStateHandle;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import kotlinx.coroutines.CoroutineScope;

import app.compose.adapters.CropAvatarPhotoViewModel;

import app.groups.GroupRelationshipStore;

import app.images.ImageProcessor;
import app.images.UriAccessor;

import infobar.InfoBarController;

import javax.inject.Provider;

import app.data.MediaUpdateService;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

public final class CropAvatarPhotoViewModel_Factory implements Provider<CropAvatarPhotoViewModel> {
  /**
   * The SavedStateHandle provider comes first in every parameter list here, matching its first
   * position in the view model constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  /**
   * Together with the other five providers above it, this one feeds the constructor. The seven
   * providers below are used only for member injection.
   */
  private final Provider<MediaUpdateService> mediaUpdateServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * The constructor is private, so instances come only from create. It stores all thirteen
   * providers without resolving any of them.
   */
  private CropAvatarPhotoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.mediaUpdateServiceProvider = mediaUpdateServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CropAvatarPhotoViewModel get() {
    // Arguments resolve left to right: the saved state handle first, then the info bar controller,
    // URI accessor, image processor, media update service and external scope. new runs on every
    // call, so each call returns a separate view model.
    CropAvatarPhotoViewModel instance = newInstance(savedStateHandleProvider.get(), infoBarManagerProvider.get(), uriAccessorProvider.get(), imageProcessorProvider.get(), mediaUpdateServiceProvider.get(), externalScopeProvider.get());
    // Member injection begins only once construction has finished, so code in the constructor
    // cannot depend on these seven values coming from this factory. They are set in a fixed
    // sequence ending with the navigation handler.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Once the view model is returned here, all thirteen dependencies have been handed to it.
    return instance;
  }

  /**
   * Static entry point with the same thirteen providers in constructor order. It resolves none of
   * them, so building the factory creates no dependency instances.
   */
  public static CropAvatarPhotoViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider, Provider<UriAccessor> uriAccessorProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<MediaUpdateService> mediaUpdateServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider) {
    return new CropAvatarPhotoViewModel_Factory(savedStateHandleProvider, infoBarManagerProvider, uriAccessorProvider, imageProcessorProvider, mediaUpdateServiceProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from six resolved values, starting with the SavedStateHandle. It does
   * not set the seven injected members; in this class, only get() does that.
   */
  public static CropAvatarPhotoViewModel newInstance(SavedStateHandle savedStateHandle,
      InfoBarController infoBarManager, UriAccessor uriAccessor, ImageProcessor imageProcessor,
      MediaUpdateService mediaUpdateService, CoroutineScope externalScope) {
    return new CropAvatarPhotoViewModel(savedStateHandle, infoBarManager, uriAccessor, imageProcessor, mediaUpdateService, externalScope);
  }
}
