package com.torletor.features.predictions.usecase;

import usecases.GetBankAccounts;

import cdna.CdnaCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBankAccounts_Factory implements Factory<GetBankAccounts> {
  /**
   * Supplies the CdnaCardRepository that GetBankAccounts is built from.
   */
  private final Provider<CdnaCardRepository> cdnaCardRepositoryProvider;

  private GetBankAccounts_Factory(Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public GetBankAccounts get() {
    // A new GetBankAccounts per call. Repository reuse is decided by the provider.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static GetBankAccounts_Factory create(
      Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    return new GetBankAccounts_Factory(cdnaCardRepositoryProvider);
  }

  public static GetBankAccounts newInstance(CdnaCardRepository cdnaCardRepository) {
    return new GetBankAccounts(cdnaCardRepository);
  }
}
