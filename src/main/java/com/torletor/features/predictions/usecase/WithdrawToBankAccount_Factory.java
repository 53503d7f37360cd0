package com.torletor.features.predictions.usecase;

import cards.CdnaCardRepository;

import app.predictions4.WithdrawToCdnaCardInteractor;

import oe.d_2;

/**
 * Builds a WithdrawToCdnaCardInteractor from one CdnaCardRepository provider and keeps no other
 * state.
 */
public final class WithdrawToBankAccount_Factory implements d_2 {
  private final d_2 cdnaCardRepositoryProvider;

  @Override
  public WithdrawToCdnaCardInteractor get() {
    // Resolves the repository on every call, so interactors are never reused. A wrong provider
    // type throws ClassCastException here.
    return newInstance((CdnaCardRepository) cdnaCardRepositoryProvider.get());
  }

  private WithdrawToBankAccount_Factory(d_2 cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  public static WithdrawToBankAccount_Factory create(d_2 cdnaCardRepositoryProvider) {
    return new WithdrawToBankAccount_Factory(cdnaCardRepositoryProvider);
  }

  public static WithdrawToCdnaCardInteractor newInstance(CdnaCardRepository cdnaCardRepository) {
    return new WithdrawToCdnaCardInteractor(cdnaCardRepository);
  }
}
