/*
 * Produces a CdnaAccountsInteractor from a CDNAAccountsRepository supplied by a Provider. get asks
 * the provider for the repository and hands it to newInstance, which calls the constructor.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.CdnaAccountsInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

public final class AddBankAccount_Factory implements Factory<CdnaAccountsInteractor> {
  private final Provider<CDNAAccountsRepository> cdnaAccountsRepositoryProvider;

  private AddBankAccount_Factory(Provider<CDNAAccountsRepository> cdnaAccountsRepositoryProvider) {
    this.cdnaAccountsRepositoryProvider = cdnaAccountsRepositoryProvider;
  }

  @Override
  public CdnaAccountsInteractor get() {
    // Each call builds a new interactor. Whether the repository instance is shared is decided by
    // its provider, not here.
    return newInstance(cdnaAccountsRepositoryProvider.get());
  }

  public static AddBankAccount_Factory create(
      Provider<CDNAAccountsRepository> cdnaAccountsRepositoryProvider) {
    return new AddBankAccount_Factory(cdnaAccountsRepositoryProvider);
  }

  /**
   * The parameter is named for a card repository but is typed CDNAAccountsRepository.
   */
  public static CdnaAccountsInteractor newInstance(CDNAAccountsRepository cdnaCardRepository) {
    return new CdnaAccountsInteractor(cdnaCardRepository);
  }
}
