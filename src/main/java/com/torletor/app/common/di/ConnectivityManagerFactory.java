package com.torletor.app.common.di;

import android.content.Context;
import android.net.ConnectivityManager;

import checks.DarkIconHolder;
import providers.InstanceProvider;

/**
 * The class is abstract, so callers reach this static method directly. The manager is verified
 * before return.
 */
public abstract class ConnectivityManagerFactory implements InstanceProvider {
  public static ConnectivityManager provideConnectivityManager(Context context) {
    ConnectivityManager result = AppModule.INSTANCE.connectivityManager(context);
    DarkIconHolder.verify(result);
    return result;
  }
}
