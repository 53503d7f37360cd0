/*
 * Builds the prediction order view model from a saved-state handle and an order-result interactor
 * bundle, each pulled from its provider. Callers obtain the factory through create, since the
 * constructor is private, then call get for each new view model; newInstance builds one directly
 * from values already in hand.
 */
package com.torletor.features.predictions.order.orderresult;

import app.predictions.order.PredictionOrderViewModel;

import app.predictions4.OrderResultInteractors;

import androidx.lifecycle.SavedStateHandle;

import di.Provider;

public final class OrderResultViewModel_Factory implements Provider<PredictionOrderViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderResultInteractors> interactorsProvider;

  private OrderResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderResultInteractors> interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  /**
   * Reads both providers on every call, in constructor-argument order, so each get returns a
   * separate view model.
   */
  @Override
  public PredictionOrderViewModel get() {
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
  }

  public static OrderResultViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderResultInteractors> interactorsProvider) {
    return new OrderResultViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  public static PredictionOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderResultInteractors interactors) {
    return new PredictionOrderViewModel(savedStateHandle, interactors);
  }
}
