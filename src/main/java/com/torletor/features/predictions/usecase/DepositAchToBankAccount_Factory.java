/*
 * Creates a DepositAchToBankAccountInteractor from a CDNAAccountsRepository taken from a Provider.
 * get resolves the repository, and newInstance hands it to the constructor.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.DepositAchToBankAccountInteractor;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositAchToBankAccount_Factory implements Factory<DepositAchToBankAccountInteractor> {
  /**
   * Despite the card-repository name, it provides CDNAAccountsRepository.
   */
  private final Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider;

  private DepositAchToBankAccount_Factory(Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public DepositAchToBankAccountInteractor get() {
    // Each call yields a fresh interactor. This factory caches nothing, so whether the repository
    // is shared depends on the provider.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static DepositAchToBankAccount_Factory create(
      Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    return new DepositAchToBankAccount_Factory(cdnaCardRepositoryProvider);
  }

  public static DepositAchToBankAccountInteractor newInstance(
      CDNAAccountsRepository cdnaCardRepository) {
    return new DepositAchToBankAccountInteractor(cdnaCardRepository);
  }
}
