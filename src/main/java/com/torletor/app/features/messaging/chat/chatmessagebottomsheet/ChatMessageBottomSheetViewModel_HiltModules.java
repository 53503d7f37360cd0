/*
 * Hilt view model map wiring for ChatMessageBottomSheetViewModel, laid out the same as
 * ChatViewModel_HiltModules: a holder class with a private constructor, an empty BindsModule and a
 * KeyModule whose provide() returns true.
 */
package com.torletor.app.features.messaging.chat.chatmessagebottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChatMessageBottomSheetViewModel_HiltModules {
  private ChatMessageBottomSheetViewModel_HiltModules() {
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
