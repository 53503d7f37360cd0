/*
 * Contributes AlertsSettingsOrderViewModel to Hilt's view-model key set; BindsModule declares no
 * bindings.
 */
package com.torletor.app.features.alerts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AlertsSettingsOrderViewModel_HiltModules {
  private AlertsSettingsOrderViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Hilt's key-set annotation registers this method; it always returns true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
