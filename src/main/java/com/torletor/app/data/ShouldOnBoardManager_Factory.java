/*
 * Supplies ShouldOnBoardManager objects whose only dependency is a PreferencesManager; create()
 * stores the PreferencesManager provider, and each get() reads it and passes the result to
 * newInstance, which invokes the constructor.
 */
package com.torletor.app.data;

import appdata.ShouldOnBoardManager;

import app.preferences.PreferencesManager;

import di.Provider;

public final class ShouldOnBoardManager_Factory implements Provider<ShouldOnBoardManager> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private ShouldOnBoardManager_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ShouldOnBoardManager get() {
    // A new ShouldOnBoardManager is built on each call; the factory caches nothing.
    return newInstance(preferencesManagerProvider.get());
  }

  public static ShouldOnBoardManager_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ShouldOnBoardManager_Factory(preferencesManagerProvider);
  }

  public static ShouldOnBoardManager newInstance(PreferencesManager preferencesManager) {
    return new ShouldOnBoardManager(preferencesManager);
  }
}
