/*
 * Creates a GetCdnaCardUseCase from a CDNAAccountsRepository taken from a Provider. get resolves
 * the repository and newInstance passes it to the constructor.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.GetCdnaCardUseCase;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetBankAccounts_Factory implements Factory<GetCdnaCardUseCase> {
  /**
   * Provides CDNAAccountsRepository, the only input the use case takes, even though the name
   * points to a card repository.
   */
  private final Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider;

  private GetBankAccounts_Factory(Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public GetCdnaCardUseCase get() {
    // A new use case per call, and the provider is consulted each time.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static GetBankAccounts_Factory create(
      Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    return new GetBankAccounts_Factory(cdnaCardRepositoryProvider);
  }

  public static GetCdnaCardUseCase newInstance(CDNAAccountsRepository cdnaCardRepository) {
    return new GetCdnaCardUseCase(cdnaCardRepository);
  }
}
