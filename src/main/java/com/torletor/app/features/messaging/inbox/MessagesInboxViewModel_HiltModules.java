/*
 * Holds Hilt module types for MessagesInboxViewModel; private constructors block instantiation
 * from outside, and KeyModule.provide() returns a constant true that acts only through its KeySet
 * annotation.
 */
package com.torletor.app.features.messaging.inbox;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MessagesInboxViewModel_HiltModules {
  private MessagesInboxViewModel_HiltModules() {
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
