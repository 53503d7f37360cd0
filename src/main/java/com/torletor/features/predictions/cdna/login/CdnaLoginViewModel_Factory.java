/*
 * Creates CdnaLoginViewModel objects from a SavedStateHandle and a CdnaAuthManager. create wraps
 * the two providers in a new factory, and each get call reads both and passes them to newInstance,
 * so every call returns a separate view model.
 */
package com.torletor.features.predictions.cdna.login;

import app.predictions.cdna.CdnaAuthManager;

import cdna.login.CdnaLoginViewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CdnaLoginViewModel_Factory implements Factory<CdnaLoginViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CdnaAuthManager> cdnaAuthManagerProvider;

  private CdnaLoginViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CdnaAuthManager> cdnaAuthManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
  }

  @Override
  public CdnaLoginViewModel get() {
    return newInstance(savedStateHandleProvider.get(), cdnaAuthManagerProvider.get());
  }

  public static CdnaLoginViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CdnaAuthManager> cdnaAuthManagerProvider) {
    return new CdnaLoginViewModel_Factory(savedStateHandleProvider, cdnaAuthManagerProvider);
  }

  /**
   * Usable without providers: given the handle and auth manager directly, it only invokes the
   * constructor and does no checks of its own.
   */
  public static CdnaLoginViewModel newInstance(SavedStateHandle savedStateHandle,
      CdnaAuthManager cdnaAuthManager) {
    return new CdnaLoginViewModel(savedStateHandle, cdnaAuthManager);
  }
}
