package com.torletor.app.common.di;

import android.accounts.AccountManager;
import android.content.Context;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * The class is abstract, so callers use this static method directly. The result is verified first.
 */
public abstract class AccountManagerFactory implements InstanceProvider {
  public static AccountManager provideAccountManager(Context context) {
    AccountManager result = AppModule.INSTANCE.accountManager(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
