/*
 * Supplies CdnaCardInteractor instances to Dagger, each built around a CDNAAccountsRepository
 * taken from the stored provider when get() runs.
 */
package com.torletor.features.predictions.usecase;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import app.predictions4.CdnaCardInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WithdrawFunds_Factory implements Factory<CdnaCardInteractor> {
  private final Provider cdnaCardRepositoryProvider;

  @Override
  public CdnaCardInteractor get() {
    // Unlike the PredictionApi-backed factories in this package, this one depends on the CDNA
    // accounts repository; a mismatched binding fails at this cast.
    return newInstance((CDNAAccountsRepository) cdnaCardRepositoryProvider.get());
  }

  private WithdrawFunds_Factory(Provider cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  public static WithdrawFunds_Factory create(Provider cdnaCardRepositoryProvider) {
    return new WithdrawFunds_Factory(cdnaCardRepositoryProvider);
  }

  public static CdnaCardInteractor newInstance(CDNAAccountsRepository cdnaCardRepository) {
    return new CdnaCardInteractor(cdnaCardRepository);
  }
}
