/*
 * Lists AlertsViewModel in Hilt's view-model key set; BindsModule here declares no bindings.
 */
package com.torletor.app.features.alerts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AlertsViewModel_HiltModules {
  private AlertsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registered through Hilt's key-set annotation; it always returns true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
