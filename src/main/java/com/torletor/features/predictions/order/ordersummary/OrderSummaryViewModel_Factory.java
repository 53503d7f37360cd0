/*
 * Creates order summary view models by combining a saved-state handle with an order-summary
 * interactor bundle, both taken from providers. A factory comes only from create because its
 * constructor is private; get resolves the providers and delegates to newInstance, which can also
 * be called directly with existing instances.
 */
package com.torletor.features.predictions.order.ordersummary;

import prediction.order.OrderSummaryViewModel;

import app.predictions4.OrderSummaryInteractors;

import androidx.lifecycle.SavedStateHandle;

import di.Provider;

public final class OrderSummaryViewModel_Factory implements Provider<OrderSummaryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderSummaryInteractors> interactorsProvider;

  private OrderSummaryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderSummaryInteractors> interactorsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
  }

  /**
   * Handle first, interactors second, matching newInstance's parameter order; both providers are
   * read anew on every call.
   */
  @Override
  public OrderSummaryViewModel get() {
    return newInstance(savedStateHandleProvider.get(), interactorsProvider.get());
  }

  public static OrderSummaryViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderSummaryInteractors> interactorsProvider) {
    return new OrderSummaryViewModel_Factory(savedStateHandleProvider, interactorsProvider);
  }

  public static OrderSummaryViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderSummaryInteractors interactors) {
    return new OrderSummaryViewModel(savedStateHandle, interactors);
  }
}
