/*
 * Holds the Hilt modules for the crop avatar view model: a BindsModule that cannot be instantiated
 * and has no members, and a KeyModule that contributes true under HiltViewModelMap.KeySet.
 */
package com.torletor.app.common.media.cropping.avatar;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CropAvatarPhotoViewModel_HiltModules {
  private CropAvatarPhotoViewModel_HiltModules() {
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
