/*
 * Supplies Android's ConnectivityManager for injection: the Context goes to
 * AppModule.connectivityManager, and a null result becomes a NullPointerException before anything
 * receives it.
 */
package com.torletor.app.common.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ConnectivityManagerFactory implements Provider {
  public static ConnectivityManager provideConnectivityManager(Context context) {
    ConnectivityManager result = AppModule.INSTANCE.connectivityManager(context);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
