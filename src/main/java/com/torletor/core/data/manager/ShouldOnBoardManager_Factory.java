package com.torletor.core.data.manager;

import oe.d_2;

import app.preferences.PreferencesManager;

import app.manager.ShouldOnBoardManager;

/**
 * Keeps the provider rather than a PreferencesManager, so each get() reads it again and builds a
 * new manager.
 */
public final class ShouldOnBoardManager_Factory implements d_2 {
  private final d_2 preferencesManagerProvider;

  private ShouldOnBoardManager_Factory(d_2 preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ShouldOnBoardManager get() {
    // Throws ClassCastException if the provider yields anything but a PreferencesManager.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  public static ShouldOnBoardManager_Factory create(
      d_2 preferencesManagerProvider) {
    return new ShouldOnBoardManager_Factory(preferencesManagerProvider);
  }

  public static ShouldOnBoardManager newInstance(PreferencesManager preferencesManager) {
    return new ShouldOnBoardManager(preferencesManager);
  }
}
