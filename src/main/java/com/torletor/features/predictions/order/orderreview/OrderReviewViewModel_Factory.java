/*
 * Builds the order view model from a saved-state handle and an order-review interactor bundle
 * supplied by javax.inject providers. The private constructor leaves create as the way to obtain a
 * factory; get then assembles a view model on demand, and newInstance does the same from
 * already-resolved values.
 */
package com.torletor.features.predictions.order.orderreview;

import app.predictions.order2.OrderViewModel;

import app.predictions4.OrderReviewInteractors;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderReviewViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderReviewInteractors> interactorsProvider;

  private OrderReviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderReviewInteractors> interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  /**
   * Each call asks both providers again and passes the results straight to newInstance, so
   * repeated calls yield separate view models.
   */
  @Override
  public OrderViewModel get() {
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
  }

  public static OrderReviewViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderReviewInteractors> interactorsProvider) {
    return new OrderReviewViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  public static OrderViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderReviewInteractors interactors) {
    return new OrderViewModel(savedStateHandle, interactors);
  }
}
