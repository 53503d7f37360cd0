/*
 * Builds NewDeviceDetectedVerifyCodeViewModel objects under Dagger's Factory contract from
 * fourteen providers kept in final fields. Each call to get pulls one value from every provider.
 * Seven of those values go to the view model's constructor through newInstance, and the other
 * seven are handed to ViewModelInjector setters on the new object afterwards. The constructor is
 * private, so create is the only way to obtain a factory. newInstance can also be called on its
 * own by a caller that already holds the seven constructor values.
 */
package com.torletor.app.features.authenticator.newdevicedetected;

import app.authenticator.newdevice.NewDeviceDetectedVerifyCodeViewModel;

import app.navhost.NavHandler;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;

import infobar.InfoBarController;

import app.data.AccountManagerWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;

import onboarding.ShouldOnBoardManager;

import app.auth.AuthApi;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;



public final class NewDeviceDetectedVerifyCodeViewModel_Factory implements Factory<NewDeviceDetectedVerifyCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Supplies the NavHandler passed to the constructor. It is read by a separate get call from
   * navHandlerFieldProvider, so the two NavHandler values are one object only if the binding
   * behind them hands out a shared instance.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   * The parameters are positional and must line up with the argument order used in create.
   */
  private NewDeviceDetectedVerifyCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Moshi> moshiProvider, Provider<NavHandler> navHandlerProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.moshiProvider = moshiProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always runs the constructor.
   * Whether the dependencies inside it are shared between calls depends on how each provider's
   * binding is scoped.
   */
  @Override
  public NewDeviceDetectedVerifyCodeViewModel get() {
    // The argument order mirrors newInstance's parameter list, which puts Moshi second, straight
    // after the SavedStateHandle and before the NavHandler.
    NewDeviceDetectedVerifyCodeViewModel instance = newInstance(savedStateHandleProvider.get(), moshiProvider.get(), navHandlerProvider.get(), loginApiServiceProvider.get(), accountManagerWrapperProvider.get(), infoBarManagerProvider.get(), shouldOnBoardManagerProvider.get());
    // Field injection runs only after construction finishes, so code in the view model's
    // constructor cannot see any of the seven values set from here on.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The second NavHandler, from its own provider, is set as a field apart from the one already
    // given to the constructor.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Forwards all fourteen providers, in the same order, to the private constructor. The two
   * NavHandler providers share a type, so swapping them would still compile but would send each
   * value to the other use.
   */
  public static NewDeviceDetectedVerifyCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Moshi> moshiProvider,
      Provider<NavHandler> navHandlerProvider, Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new NewDeviceDetectedVerifyCodeViewModel_Factory(savedStateHandleProvider, moshiProvider, navHandlerProvider, loginApiServiceProvider, accountManagerWrapperProvider, infoBarManagerProvider, shouldOnBoardManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from the seven constructor dependencies alone and performs none of the
   * ViewModelInjector calls that get makes, so a direct caller must supply those values itself if
   * they are needed.
   */
  public static NewDeviceDetectedVerifyCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      Moshi moshi, NavHandler navHandler, AuthApi loginApiService,
      AccountManagerWrapper accountManagerWrapper, InfoBarController infoBarManager,
      ShouldOnBoardManager shouldOnBoardManager) {
    return new NewDeviceDetectedVerifyCodeViewModel(savedStateHandle, moshi, navHandler, loginApiService, accountManagerWrapper, infoBarManager, shouldOnBoardManager);
  }
}
