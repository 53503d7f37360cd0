/*
 * Groups Hilt holder classes for the active sessions view model. All three classes have private
 * constructors, and KeyModule.provide(), annotated with HiltViewModelMap.KeySet, simply returns
 * true.
 */
package com.torletor.app.features.activesessions;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ActiveSessionsViewModel_HiltModules {
  private ActiveSessionsViewModel_HiltModules() {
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
