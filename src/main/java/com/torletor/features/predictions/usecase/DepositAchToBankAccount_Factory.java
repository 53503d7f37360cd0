package com.torletor.features.predictions.usecase;

import usecases.DepositAchToBankAccount;

import cdna.CdnaCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositAchToBankAccount_Factory implements Factory<DepositAchToBankAccount> {
  /**
   * DepositAchToBankAccount is built from the CdnaCardRepository supplied here.
   */
  private final Provider<CdnaCardRepository> cdnaCardRepositoryProvider;

  private DepositAchToBankAccount_Factory(Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public DepositAchToBankAccount get() {
    // A new DepositAchToBankAccount per call. The repository's lifetime belongs to its provider.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static DepositAchToBankAccount_Factory create(
      Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    return new DepositAchToBankAccount_Factory(cdnaCardRepositoryProvider);
  }

  public static DepositAchToBankAccount newInstance(
      CdnaCardRepository cdnaCardRepository) {
    return new DepositAchToBankAccount(cdnaCardRepository);
  }
}
