/*
 * Holds Hilt module types for ChatMessageViewReactionsBottomSheetViewModel; private constructors
 * block instantiation from outside, and KeyModule.provide() returns a constant true whose role
 * comes from its KeySet annotation.
 */
package com.torletor.app.features.messaging.chat.viewreactions;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChatMessageViewReactionsBottomSheetViewModel_HiltModules {
  private ChatMessageViewReactionsBottomSheetViewModel_HiltModules() {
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
