/*
 * Holds the Hilt view model map wiring for ChatViewModel: an empty, non-instantiable BindsModule
 * and a KeyModule whose annotated provide() always returns true.
 */
package com.torletor.app.features.messaging.chat;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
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
