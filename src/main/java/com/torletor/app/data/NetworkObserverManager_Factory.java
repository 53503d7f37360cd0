/*
 * Supplies NetworkObserverManager objects built around an Android ConnectivityManager; the factory
 * stores the provider given to create(), and each get() fetches a manager from it and passes it to
 * newInstance, which runs the constructor.
 */
package com.torletor.app.data;

import android.net.ConnectivityManager;

import appdata.NetworkObserverManager;

import di.Provider;

public final class NetworkObserverManager_Factory implements Provider<NetworkObserverManager> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private NetworkObserverManager_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkObserverManager get() {
    // The provider is asked on every call, so any reuse of the ConnectivityManager is up to that
    // provider.
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkObserverManager_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkObserverManager_Factory(connectivityManagerProvider);
  }

  public static NetworkObserverManager newInstance(ConnectivityManager connectivityManager) {
    return new NetworkObserverManager(connectivityManager);
  }
}
