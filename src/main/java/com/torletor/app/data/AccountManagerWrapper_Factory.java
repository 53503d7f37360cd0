/*
 * Assembles an AccountManagerWrapper from five dependencies: Android's AccountManager, a Context,
 * a KeystoreCipher, Moshi and AppBuildInfo. create() captures the five providers in that order.
 * Every get() draws one value from each and passes them by position to newInstance(), which calls
 * the wrapper's constructor. The factory holds only the providers, so each get() yields a new
 * wrapper.
 */
package com.torletor.app.data;

import android.accounts.AccountManager;
import android.content.Context;

import app.data.AccountManagerWrapper;

import app.keystore.KeystoreCipher;

import com.squareup.moshi.Moshi;

import buildinfo.AppBuildInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerWrapper_Factory implements Factory<AccountManagerWrapper> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Called encryption in the parameters, this provider yields the KeystoreCipher handed to the
   * wrapper as its third argument.
   */
  private final Provider<KeystoreCipher> encryptionProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private AccountManagerWrapper_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<Context> contextProvider, Provider<KeystoreCipher> encryptionProvider,
      Provider<Moshi> moshiProvider, Provider<AppBuildInfo> appBuildInfoProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.contextProvider = contextProvider;
    this.encryptionProvider = encryptionProvider;
    this.moshiProvider = moshiProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public AccountManagerWrapper get() {
    // All five providers are queried on every call, from left to right. If any of them throws, the
    // exception propagates and no wrapper is built.
    return newInstance(accountManagerProvider.get(), contextProvider.get(), encryptionProvider.get(), moshiProvider.get(), appBuildInfoProvider.get());
  }

  public static AccountManagerWrapper_Factory create(
      Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider,
      Provider<KeystoreCipher> encryptionProvider, Provider<Moshi> moshiProvider,
      Provider<AppBuildInfo> appBuildInfoProvider) {
    return new AccountManagerWrapper_Factory(accountManagerProvider, contextProvider, encryptionProvider, moshiProvider, appBuildInfoProvider);
  }

  public static AccountManagerWrapper newInstance(AccountManager accountManager, Context context,
      KeystoreCipher encryption, Moshi moshi, AppBuildInfo appBuildInfo) {
    return new AccountManagerWrapper(accountManager, context, encryption, moshi, appBuildInfo);
  }
}
