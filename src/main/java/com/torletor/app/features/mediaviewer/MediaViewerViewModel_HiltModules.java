/*
 * Gives Hilt the key-set entry and an empty binds module for MediaViewerViewModel.
 */
package com.torletor.app.features.mediaviewer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MediaViewerViewModel_HiltModules {

  private MediaViewerViewModel_HiltModules() {
  }

  public static final class KeyModule {

    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Has no members, and its private constructor blocks subclassing from outside this class.
   */
  public abstract static class BindsModule {

    private BindsModule() {
    }
  }
}
