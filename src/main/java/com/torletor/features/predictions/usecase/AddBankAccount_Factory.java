package com.torletor.features.predictions.usecase;

import usecases.AddBankAccount;

import dagger.internal.Factory;
import javax.inject.Provider;

import cdna.CdnaCardRepository;

public final class AddBankAccount_Factory implements Factory<AddBankAccount> {
  /**
   * Despite the field name, this yields a CdnaCardRepository, which is the type AddBankAccount is
   * built from.
   */
  private final Provider<CdnaCardRepository> cdnaAccountsRepositoryProvider;

  private AddBankAccount_Factory(Provider<CdnaCardRepository> cdnaAccountsRepositoryProvider) {
    this.cdnaAccountsRepositoryProvider = cdnaAccountsRepositoryProvider;
  }

  @Override
  public AddBankAccount get() {
    // Each call makes a new AddBankAccount. Whether the repository is shared depends on its
    // provider.
    return newInstance(cdnaAccountsRepositoryProvider.get());
  }

  public static AddBankAccount_Factory create(
      Provider<CdnaCardRepository> cdnaAccountsRepositoryProvider) {
    return new AddBankAccount_Factory(cdnaAccountsRepositoryProvider);
  }

  public static AddBankAccount newInstance(CdnaCardRepository cdnaCardRepository) {
    return new AddBankAccount(cdnaCardRepository);
  }
}
