package com.torletor.app.features.authenticator.signin.selnerel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CredentialToRecoverViewModel_HiltModules {
  private CredentialToRecoverViewModel_HiltModules() {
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
