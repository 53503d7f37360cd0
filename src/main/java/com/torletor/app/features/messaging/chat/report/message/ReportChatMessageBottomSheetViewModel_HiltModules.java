/*
 * Marks a ViewModel key for Hilt: KeyModule.provide returns true under HiltViewModelMap.KeySet,
 * BindsModule declares nothing, and private constructors stop every class here being instantiated.
 */
package com.torletor.app.features.messaging.chat.report.message;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ReportChatMessageBottomSheetViewModel_HiltModules {
  private ReportChatMessageBottomSheetViewModel_HiltModules() {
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
