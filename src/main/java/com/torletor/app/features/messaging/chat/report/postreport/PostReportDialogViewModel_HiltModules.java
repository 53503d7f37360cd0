/*
 * Hilt module holders for PostReportDialogViewModel: KeyModule.provide returns a constant true
 * under HiltViewModelMap's key-set annotation, and private constructors stop any instance.
 */
package com.torletor.app.features.messaging.chat.report.postreport;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PostReportDialogViewModel_HiltModules {
  private PostReportDialogViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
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
