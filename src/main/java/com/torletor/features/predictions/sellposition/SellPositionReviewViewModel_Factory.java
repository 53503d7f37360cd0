/*
 * Builds a SellPositionReviewViewModel from a SavedStateHandle and a SellPositionInteractors
 * object, each supplied by a Provider. create keeps the two providers, and get resolves them in
 * order and passes the values to newInstance. newInstance invokes the constructor, and callers
 * with ready values may use it directly.
 */
package com.torletor.features.predictions.sellposition;

import androidx.lifecycle.SavedStateHandle;

import app.predictions4.SellPositionInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

import predictions.sell.SellPositionReviewViewModel;

public final class SellPositionReviewViewModel_Factory implements Factory<SellPositionReviewViewModel> {
  /**
   * Nothing is cached here, so the provider is asked again on every get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SellPositionInteractors> interactorsProvider;

  private SellPositionReviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellPositionInteractors> interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SellPositionReviewViewModel get() {
    // The arguments are resolved left to right, handle first and then interactors. A new view
    // model comes back each time.
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
  }

  public static SellPositionReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellPositionInteractors> interactorsProvider) {
    return new SellPositionReviewViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  public static SellPositionReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      SellPositionInteractors interactors) {
    return new SellPositionReviewViewModel(savedStateHandle, interactors);
  }
}
