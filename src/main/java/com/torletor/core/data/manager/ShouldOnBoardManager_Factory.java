/*
 * Builds ShouldOnBoardManager objects from a PreferencesManager obtained through a Provider.
 * create() stores the provider in a new factory, and get() fetches the manager and passes it to
 * newInstance(), which calls the constructor.
 */
package com.torletor.core.data.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import onboarding.ShouldOnBoardManager;

public final class ShouldOnBoardManager_Factory implements Factory {
  private final Provider preferencesManagerProvider;

  private ShouldOnBoardManager_Factory(Provider preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ShouldOnBoardManager get() {
    // A new ShouldOnBoardManager is built on every call. Whether the PreferencesManager is shared
    // between them depends on the provider given to create().
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  public static ShouldOnBoardManager_Factory create(
      Provider preferencesManagerProvider) {
    return new ShouldOnBoardManager_Factory(preferencesManagerProvider);
  }

  public static ShouldOnBoardManager newInstance(PreferencesManager preferencesManager) {
    return new ShouldOnBoardManager(preferencesManager);
  }
}
