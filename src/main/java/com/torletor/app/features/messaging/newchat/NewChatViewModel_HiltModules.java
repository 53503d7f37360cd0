/*
 * Holds Hilt modules for NewChatViewModel; private constructors block instances, and
 * KeyModule.provide, marked KeySet, adds its Hilt view-model key entry.
 */
package com.torletor.app.features.messaging.newchat;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class NewChatViewModel_HiltModules {
  private NewChatViewModel_HiltModules() {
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
