/*
 * Holds a Hilt key-set entry for a ViewModel through KeyModule.provide, which returns true;
 * BindsModule is empty and all three classes have private constructors.
 */
package com.torletor.app.features.messaging.chat.details;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChatDetailsViewModel_HiltModules {
  private ChatDetailsViewModel_HiltModules() {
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
