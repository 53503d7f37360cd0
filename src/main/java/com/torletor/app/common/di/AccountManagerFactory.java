/*
 * Supplies the Android AccountManager for injection by passing a Context to AppModule and
 * rejecting a null result before returning it.
 */
package com.torletor.app.common.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AccountManagerFactory implements Provider {
  public static AccountManager provideAccountManager(Context context) {
    AccountManager result = AppModule.INSTANCE.accountManager(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
