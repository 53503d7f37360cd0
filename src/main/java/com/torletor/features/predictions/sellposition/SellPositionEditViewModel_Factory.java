/*
 * Builds a SellPositionEditViewModel from a SavedStateHandle and a SellPositionInteractors object,
 * each taken from its own Provider. create stores the providers, and get resolves both and passes
 * them to newInstance, which calls the constructor. newInstance can also be called directly with
 * values that were already built.
 */
package com.torletor.features.predictions.sellposition;

import androidx.lifecycle.SavedStateHandle;

import app.predictions4.SellPositionInteractors;

import dagger.internal.Factory;
import javax.inject.Provider;

import predictions.sell.SellPositionEditViewModel;

public final class SellPositionEditViewModel_Factory implements Factory<SellPositionEditViewModel> {
  /**
   * Resolved afresh on each get call rather than once at construction, so no handle is cached in
   * this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SellPositionInteractors> interactorsProvider;

  private SellPositionEditViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellPositionInteractors> interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SellPositionEditViewModel get() {
    // The handle provider is queried first and the interactors provider second. Each call yields a
    // new view model instance.
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
  }

  public static SellPositionEditViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellPositionInteractors> interactorsProvider) {
    return new SellPositionEditViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  public static SellPositionEditViewModel newInstance(SavedStateHandle savedStateHandle,
      SellPositionInteractors interactors) {
    return new SellPositionEditViewModel(savedStateHandle, interactors);
  }
}
