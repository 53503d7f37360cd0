/*
 * Builds ResetPasswordViewModel objects for Dagger through the Factory interface. Unlike the typed
 * factories beside it, it keeps fifteen raw Providers and casts each value in get(). Eight of the
 * values go to the constructor through newInstance(), and seven go to ViewModelInjector setters on
 * the new instance. Two Providers, navHandlerProvider and navHandlerFieldProvider, are both cast
 * to NavHandler, so the view model gets a NavHandler both as a constructor argument and by setter.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import app.data.AccountManagerWrapper;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import com.squareup.moshi.Moshi;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import selnerel.ResetPasswordInteractors;

import selnerel.ResetPasswordViewModel;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarManager;


import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesHolder;

import app.preferences.PreferencesManager;

import relationships.UserRelationshipsCache;

import app.session.SessionManager;

/**
 * With raw Provider fields, the casts below are the only type check, and a mismatch surfaces as
 * ClassCastException from get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  // Raw type: the compiler checks nothing about what this Provider yields, and only the
  // SavedStateHandle cast in get() does.
  private final Provider savedStateHandleProvider;

  private final Provider navHandlerProvider;

  // Must yield an InfoBarManager, the type newInstance() takes, since get() casts to that type.
  private final Provider infoBarManagerProvider;

  private final Provider accountManagerWrapperProvider;

  private final Provider truthAppAuthStateManagerProvider;

  // Must yield a PreferencesHolder, which newInstance() receives under the name
  // resetPasswordRepository.
  private final Provider resetPasswordRepositoryProvider;

  // Must yield ResetPasswordInteractors. ResetPasswordInteractors_Factory is a dagger Factory of
  // that type, and dagger's Factory extends Provider, so it can fill this slot.
  private final Provider interactorsProvider;

  // This is the last constructor input; the fields after it feed only the ViewModelInjector
  // setters.
  private final Provider moshiProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  // Any two of the fifteen raw parameters can be swapped and still compile. A swap shows up as a
  // ClassCastException in get(). The exception is a swap between navHandlerProvider and
  // navHandlerFieldProvider, which both cast to NavHandler and fail nowhere.
  private ResetPasswordViewModel_Factory(Provider savedStateHandleProvider,
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider accountManagerWrapperProvider,
      Provider truthAppAuthStateManagerProvider,
      Provider resetPasswordRepositoryProvider,
      Provider interactorsProvider, Provider moshiProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.interactorsProvider = interactorsProvider;
    this.moshiProvider = moshiProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  // Casting null never fails in Java, so a Provider that returns null gets past its cast and hands
  // null on to the constructor or a setter.
  @Override
  public ResetPasswordViewModel get() {
    // Every call builds a new view model and calls get() once on each of the eight constructor Provider
    // fields.
    ResetPasswordViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (NavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (AccountManagerWrapper) accountManagerWrapperProvider.get(), (TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get(), (PreferencesHolder) resetPasswordRepositoryProvider.get(), (ResetPasswordInteractors) interactorsProvider.get(), (Moshi) moshiProvider.get());
    // The setters run after the constructor returns. A bad cast here throws after the view model
    // exists, and that partly injected instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  // The parameters are raw here too, so create() accepts Providers of any type. It only stores
  // them, and nothing is read or cast until get().
  public static ResetPasswordViewModel_Factory create(Provider savedStateHandleProvider,
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider accountManagerWrapperProvider,
      Provider truthAppAuthStateManagerProvider,
      Provider resetPasswordRepositoryProvider,
      Provider interactorsProvider, Provider moshiProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new ResetPasswordViewModel_Factory(savedStateHandleProvider, navHandlerProvider, infoBarManagerProvider, accountManagerWrapperProvider, truthAppAuthStateManagerProvider, resetPasswordRepositoryProvider, interactorsProvider, moshiProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  // Unlike create(), this signature is typed, so direct callers get compile-time checks. It runs
  // only the constructor and leaves the seven setter values unset.
  public static ResetPasswordViewModel newInstance(SavedStateHandle savedStateHandle, NavHandler navHandler,
      InfoBarManager infoBarManager, AccountManagerWrapper accountManagerWrapper,
      TruthAppAuthStateManager truthAppAuthStateManager, PreferencesHolder resetPasswordRepository,
      ResetPasswordInteractors interactors, Moshi moshi) {
    return new ResetPasswordViewModel(savedStateHandle, navHandler, infoBarManager, accountManagerWrapper, truthAppAuthStateManager, resetPasswordRepository, interactors, moshi);
  }
}
