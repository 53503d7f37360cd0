/*
 * Supplies StatusWorkerManager through Dagger's no-argument Factory contract. Unlike the worker
 * factories, it needs only a Context, which it takes from a provider when get() runs.
 */
package com.torletor.app.features.timeline.galtanex.workmanager;

import android.content.Context;

import workmanager.StatusWorkerManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StatusWorkerManager_Factory implements Factory<StatusWorkerManager> {
  private final Provider<Context> contextProvider;

  private StatusWorkerManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatusWorkerManager get() {
    // Resolves the context on each call, so every get() makes a separate StatusWorkerManager.
    return newInstance(contextProvider.get());
  }

  public static StatusWorkerManager_Factory create(Provider<Context> contextProvider) {
    return new StatusWorkerManager_Factory(contextProvider);
  }

  public static StatusWorkerManager newInstance(Context context) {
    return new StatusWorkerManager(context);
  }
}
