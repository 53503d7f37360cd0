package com.torletor.app.features.timeline.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VideoSettingsBottomSheetViewModel_HiltModules {
  private VideoSettingsBottomSheetViewModel_HiltModules() {
  }

  /**
   * The returned value carries no meaning; the annotation alone adds this view model to Hilt's key
   * set.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Holds no bindings; the private constructor keeps it from being instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
