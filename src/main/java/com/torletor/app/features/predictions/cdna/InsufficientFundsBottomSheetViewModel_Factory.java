/*
 * Builds an EventContractViewModel from a SavedStateHandle and a CdnaUsernameManager. It holds one
 * Dagger Provider for each and asks them for values only when get() runs; create() wraps the
 * providers, and newInstance() takes ready values.
 */
package com.torletor.app.features.predictions.cdna;

import com.torletor.features.predictions.cdna.common.CdnaUsernameManager;

import androidx.lifecycle.SavedStateHandle;

import app.tags.EventContractViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InsufficientFundsBottomSheetViewModel_Factory implements Factory<EventContractViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CdnaUsernameManager> cdnaUsernameManagerProvider;

  private InsufficientFundsBottomSheetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CdnaUsernameManager> cdnaUsernameManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cdnaUsernameManagerProvider = cdnaUsernameManagerProvider;
  }

  @Override
  public EventContractViewModel get() {
    // Each call builds a new view model. Java evaluates the arguments left to right, so
    // savedStateHandleProvider is asked first. If either provider is null or its get() throws, no
    // instance is made.
    return newInstance(savedStateHandleProvider.get(), cdnaUsernameManagerProvider.get());
  }

  public static InsufficientFundsBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CdnaUsernameManager> cdnaUsernameManagerProvider) {
    return new InsufficientFundsBottomSheetViewModel_Factory(savedStateHandleProvider, cdnaUsernameManagerProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers entirely.
   */
  public static EventContractViewModel newInstance(SavedStateHandle savedStateHandle,
      CdnaUsernameManager cdnaUsernameManager) {
    return new EventContractViewModel(savedStateHandle, cdnaUsernameManager);
  }
}
