/*
 * Builds PrerequisiteWorker objects from the context and worker parameters plus six dependencies,
 * each taken from a provider. StorageManager and ConnectivityManager arrive through providers here
 * rather than being looked up from the context, so whatever binds them decides which instance the
 * worker sees. create() stores the providers, get() resolves all six per call, and newInstance
 * runs the worker constructor.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import app.data.datasource.PlaceholdersLocalDataSource;
import app.images.UriAccessor;
import app.preferences.PreferencesManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.storage.StorageManager;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import network.NetworkObserverManager;

public final class PrerequisiteWorker_Factory {
  /**
   * The six provider fields keep the constructor's order: storage, network observer, preferences,
   * connectivity, URI accessor, placeholders. get() reads them in that same order.
   */
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<NetworkObserverManager> networkObserverManagerProvider;

  private final Provider<PreferencesManager> preferenceManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider;

  /**
   * The constructor is private, so a factory can come only from create(), which forwards its
   * arguments unchanged.
   */
  private PrerequisiteWorker_Factory(Provider<StorageManager> storageManagerProvider,
      Provider<NetworkObserverManager> networkObserverManagerProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.networkObserverManagerProvider = networkObserverManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.placeholdersDataSourceProvider = placeholdersDataSourceProvider;
  }

  public static PrerequisiteWorker_Factory create(
      Provider<StorageManager> storageManagerProvider,
      Provider<NetworkObserverManager> networkObserverManagerProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<PlaceholdersLocalDataSource> placeholdersDataSourceProvider) {
    return new PrerequisiteWorker_Factory(storageManagerProvider, networkObserverManagerProvider, preferenceManagerProvider, connectivityManagerProvider, uriAccessorProvider, placeholdersDataSourceProvider);
  }

  /**
   * Static, so a caller holding all six dependencies can build the worker without providers. For
   * example, it can pass a substitute ConnectivityManager directly.
   */
  public static PrerequisiteWorker newInstance(Context context, WorkerParameters params,
      StorageManager storageManager, NetworkObserverManager networkObserverManager,
      PreferencesManager preferenceManager, ConnectivityManager connectivityManager,
      UriAccessor uriAccessor, PlaceholdersLocalDataSource placeholdersDataSource) {
    return new PrerequisiteWorker(context, params, storageManager, networkObserverManager, preferenceManager, connectivityManager, uriAccessor, placeholdersDataSource);
  }

  public PrerequisiteWorker get(Context context, WorkerParameters params) {
    // Calls each provider once. Two get() calls yield two workers, and they share a dependency
    // only if that provider returns the same object again.
    return newInstance(context, params, storageManagerProvider.get(), networkObserverManagerProvider.get(), preferenceManagerProvider.get(), connectivityManagerProvider.get(), uriAccessorProvider.get(), placeholdersDataSourceProvider.get());
  }
}
