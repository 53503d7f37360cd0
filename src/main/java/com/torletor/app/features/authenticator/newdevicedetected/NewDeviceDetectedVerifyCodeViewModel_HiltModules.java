/*
 * Holds two nested module classes for NewDeviceDetectedVerifyCodeViewModel: an empty BindsModule
 * and a KeyModule whose KeySet-marked provide method always returns true.
 */
package com.torletor.app.features.authenticator.newdevicedetected;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NewDeviceDetectedVerifyCodeViewModel_HiltModules {
  private NewDeviceDetectedVerifyCodeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
