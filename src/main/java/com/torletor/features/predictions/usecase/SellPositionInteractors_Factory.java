/*
 * Supplies SellPositionInteractors to Dagger from three providers: an event lookup, a
 * SellPositionInteractor and a CheckTradingDisabledUseCase. get() resolves them in that order, and
 * newInstance constructs a new bundle from them each time.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.SellPositionInteractors;
import app.predictions4.SellPositionInteractor;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.CheckTradingDisabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SellPositionInteractors_Factory implements Factory<SellPositionInteractors> {
  private final Provider getEventByIdProvider;

  /**
   * Must yield a SellPositionInteractor, the type that SellPredictionPosition_Factory in this
   * package produces.
   */
  private final Provider sellPositionProvider;

  private final Provider getOrderByIdProvider;

  @Override
  public SellPositionInteractors get() {
    // The middle argument takes the slot that createOrder holds in the rejection bundle. When
    // adding or moving dependencies, keep these casts aligned with the parameter order of
    // newInstance.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (SellPositionInteractor) sellPositionProvider.get(), (CheckTradingDisabledUseCase) getOrderByIdProvider.get());
  }

  private SellPositionInteractors_Factory(Provider getEventByIdProvider,
      Provider sellPositionProvider, Provider getOrderByIdProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.sellPositionProvider = sellPositionProvider;
    this.getOrderByIdProvider = getOrderByIdProvider;
  }

  public static SellPositionInteractors_Factory create(Provider getEventByIdProvider,
      Provider sellPositionProvider, Provider getOrderByIdProvider) {
    return new SellPositionInteractors_Factory(getEventByIdProvider, sellPositionProvider, getOrderByIdProvider);
  }

  public static SellPositionInteractors newInstance(GetPredictionByIdUseCase getEventById,
      SellPositionInteractor sellPosition, CheckTradingDisabledUseCase getOrderById) {
    return new SellPositionInteractors(getEventById, sellPosition, getOrderById);
  }
}
