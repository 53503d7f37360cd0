/*
 * Builds NetworkObserverManager objects from an Android ConnectivityManager that is fetched lazily
 * through a javax.inject Provider. create() wraps the given provider in a new factory. Each get()
 * then asks that provider for a manager and hands it to newInstance(), which calls the
 * constructor.
 */
package com.torletor.core.data.manager;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkObserverManager;

public final class NetworkObserverManager_Factory implements Factory {
  private final Provider connectivityManagerProvider;

  private NetworkObserverManager_Factory(Provider connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkObserverManager get() {
    // The raw Provider returns Object, so this cast throws ClassCastException if the provider is
    // wired to anything other than a ConnectivityManager.
    return newInstance((ConnectivityManager) connectivityManagerProvider.get());
  }

  public static NetworkObserverManager_Factory create(
      Provider connectivityManagerProvider) {
    return new NetworkObserverManager_Factory(connectivityManagerProvider);
  }

  public static NetworkObserverManager newInstance(ConnectivityManager connectivityManager) {
    return new NetworkObserverManager(connectivityManager);
  }
}
