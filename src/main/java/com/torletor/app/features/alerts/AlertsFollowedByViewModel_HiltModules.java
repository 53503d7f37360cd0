/*
 * Registers AlertsFollowedByViewModel in Hilt's view-model key set; BindsModule declares no
 * bindings.
 */
package com.torletor.app.features.alerts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AlertsFollowedByViewModel_HiltModules {
  private AlertsFollowedByViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Hilt's key-set annotation picks up this method; its return value is always true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
