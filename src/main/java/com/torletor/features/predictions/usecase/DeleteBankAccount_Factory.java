package com.torletor.features.predictions.usecase;

import usecases.DeleteBankAccount;

import cdna.CdnaCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteBankAccount_Factory implements Factory<DeleteBankAccount> {
  /**
   * Supplies the CdnaCardRepository that DeleteBankAccount is built from.
   */
  private final Provider<CdnaCardRepository> cdnaCardRepositoryProvider;

  private DeleteBankAccount_Factory(Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public DeleteBankAccount get() {
    // A fresh DeleteBankAccount on each call. Reuse of the repository depends on its provider.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static DeleteBankAccount_Factory create(
      Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    return new DeleteBankAccount_Factory(cdnaCardRepositoryProvider);
  }

  public static DeleteBankAccount newInstance(CdnaCardRepository cdnaCardRepository) {
    return new DeleteBankAccount(cdnaCardRepository);
  }
}
