/*
 * Creates NewDeviceDetectedViewModel objects for Dagger's Factory interface from fourteen stored
 * providers. A get call reads each provider once. The first seven values build the view model
 * through newInstance, with Moshi as the last constructor argument, and the remaining seven are
 * then pushed into the object through ViewModelInjector. Construction goes through the static
 * create, because the constructor is private, while newInstance stays callable for anyone holding
 * the seven constructor values.
 */
package com.torletor.app.features.authenticator.newdevicedetected;

import app.authenticator.newdevice.NewDeviceDetectedViewModel;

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



public final class NewDeviceDetectedViewModel_Factory implements Factory<NewDeviceDetectedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Gives the constructor its NavHandler, while navHandlerFieldProvider supplies a second one for
   * field injection. Each is fetched by its own get call, so they match only if their binding
   * returns a shared instance.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Keeps the providers without invoking them, which delays every dependency lookup until get. The
   * positional order here has to match the order create passes.
   */
  private NewDeviceDetectedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<Moshi> moshiProvider, Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
    this.moshiProvider = moshiProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Each call yields a fresh view model, since newInstance always constructs one. Provider scoping
   * alone decides whether the injected collaborators are reused.
   */
  @Override
  public NewDeviceDetectedViewModel get() {
    // This order follows newInstance exactly. Moshi comes seventh, unlike the sibling verify-code
    // factory, which takes it second.
    NewDeviceDetectedViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get(), loginApiServiceProvider.get(), accountManagerWrapperProvider.get(), infoBarManagerProvider.get(), shouldOnBoardManagerProvider.get(), moshiProvider.get());
    // These setters run on the finished instance, so anything the constructor does happens before
    // any of these seven values exist on the object.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Fills the field-level NavHandler from its dedicated provider, not from the one used for the
    // constructor.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Passes the fourteen providers straight through to the private constructor in identical order.
   * The two NavHandler parameters have the same type, so a swap would compile silently and reverse
   * which value feeds the constructor and which feeds the field.
   */
  public static NewDeviceDetectedViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ShouldOnBoardManager> shouldOnBoardManagerProvider,
      Provider<Moshi> moshiProvider, Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new NewDeviceDetectedViewModel_Factory(savedStateHandleProvider, navHandlerProvider, loginApiServiceProvider, accountManagerWrapperProvider, infoBarManagerProvider, shouldOnBoardManagerProvider, moshiProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the view model constructor with its seven arguments and skips the ViewModelInjector
   * step that get performs afterwards.
   */
  public static NewDeviceDetectedViewModel newInstance(SavedStateHandle savedStateHandle,
      NavHandler navHandler, AuthApi loginApiService, AccountManagerWrapper accountManagerWrapper,
      InfoBarController infoBarManager, ShouldOnBoardManager shouldOnBoardManager, Moshi moshi) {
    return new NewDeviceDetectedViewModel(savedStateHandle, navHandler, loginApiService, accountManagerWrapper, infoBarManager, shouldOnBoardManager, moshi);
  }
}
