/*
 * Builds AccountsMemoryCache objects, which need no dependencies; every get() constructs a new
 * cache, while create hands back one shared factory.
 */
package com.torletor.app.data.api.service.accounts;

import app.accounts.service.AccountsMemoryCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsMemoryCache_Factory implements Factory {
  @Override
  public AccountsMemoryCache get() {
    return newInstance();
  }

  public static AccountsMemoryCache_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static AccountsMemoryCache newInstance() {
    return new AccountsMemoryCache();
  }

  /**
   * INSTANCE is set up when this holder class is first used, which happens on the first create()
   * call.
   */
  public abstract static class SingletonHolder {
    static final AccountsMemoryCache_Factory INSTANCE = new AccountsMemoryCache_Factory();
  }
}
