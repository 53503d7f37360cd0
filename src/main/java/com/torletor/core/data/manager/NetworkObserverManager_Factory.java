package com.torletor.core.data.manager;

import android.net.ConnectivityManager;

import oe.d_2;

import app.manager.NetworkObserverManager;

/**
 * Keeps the provider rather than a ConnectivityManager, so each get() fetches one from it and
 * builds a new manager.
 */
public final class NetworkObserverManager_Factory implements d_2 {
  private final d_2 connectivityManagerProvider;

  private NetworkObserverManager_Factory(d_2 connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkObserverManager get() {
    // Throws ClassCastException if the provider yields anything but a ConnectivityManager.
    return newInstance((ConnectivityManager) connectivityManagerProvider.get());
  }

  public static NetworkObserverManager_Factory create(
      d_2 connectivityManagerProvider) {
    return new NetworkObserverManager_Factory(connectivityManagerProvider);
  }

  public static NetworkObserverManager newInstance(ConnectivityManager connectivityManager) {
    return new NetworkObserverManager(connectivityManager);
  }
}
