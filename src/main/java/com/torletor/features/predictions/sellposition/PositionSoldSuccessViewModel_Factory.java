/*
 * Builds a PositionSoldSuccessViewModel from a SavedStateHandle and a SellPositionInteractors
 * object, each taken from its own Provider. create wraps the two providers in a factory, and get
 * pulls a value from each and hands both to newInstance. newInstance calls the constructor
 * directly, so callers that already hold plain values can skip the providers.
 */
package com.torletor.features.predictions.sellposition;

import androidx.lifecycle.SavedStateHandle;

import app.predictions4.SellPositionInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

import predictions.sell.PositionSoldSuccessViewModel;

public final class PositionSoldSuccessViewModel_Factory implements Factory<PositionSoldSuccessViewModel> {
  /**
   * Queried on every get call, so each view model receives whatever handle this provider yields at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SellPositionInteractors> interactorsProvider;

  private PositionSoldSuccessViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellPositionInteractors> interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public PositionSoldSuccessViewModel get() {
    // Java evaluates arguments left to right, so the handle provider is asked before the
    // interactors provider, and every call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
  }

  public static PositionSoldSuccessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellPositionInteractors> interactorsProvider) {
    return new PositionSoldSuccessViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  public static PositionSoldSuccessViewModel newInstance(SavedStateHandle savedStateHandle,
      SellPositionInteractors interactors) {
    return new PositionSoldSuccessViewModel(savedStateHandle, interactors);
  }
}
