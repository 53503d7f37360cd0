package com.torletor.features.predictions.usecase;

import cards.CdnaCardRepository;

import app.predictions4.CdnaCardInteractor;

import oe.d_2;

/**
 * Builds a CdnaCardInteractor from one CdnaCardRepository provider and keeps no other state.
 */
public final class WithdrawFunds_Factory implements d_2 {
  private final d_2 cdnaCardRepositoryProvider;

  @Override
  public CdnaCardInteractor get() {
    // A new interactor on every call. A wrong provider type fails only at this cast.
    return newInstance((CdnaCardRepository) cdnaCardRepositoryProvider.get());
  }

  private WithdrawFunds_Factory(d_2 cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  public static WithdrawFunds_Factory create(d_2 cdnaCardRepositoryProvider) {
    return new WithdrawFunds_Factory(cdnaCardRepositoryProvider);
  }

  public static CdnaCardInteractor newInstance(CdnaCardRepository cdnaCardRepository) {
    return new CdnaCardInteractor(cdnaCardRepository);
  }
}
