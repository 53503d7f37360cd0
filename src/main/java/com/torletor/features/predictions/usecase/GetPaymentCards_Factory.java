/*
 * Creates a GetCdnaCardsUseCase from a CDNAAccountsRepository obtained from a Provider. get
 * resolves the repository and newInstance calls the constructor with it.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.GetCdnaCardsUseCase;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPaymentCards_Factory implements Factory<GetCdnaCardsUseCase> {
  /**
   * Typed CDNAAccountsRepository despite its card-repository name, and it is the use case's sole
   * input.
   */
  private final Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider;

  private GetPaymentCards_Factory(Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public GetCdnaCardsUseCase get() {
    // Each call builds a new use case, and the provider decides whether the repository is reused.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static GetPaymentCards_Factory create(
      Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    return new GetPaymentCards_Factory(cdnaCardRepositoryProvider);
  }

  public static GetCdnaCardsUseCase newInstance(CDNAAccountsRepository cdnaCardRepository) {
    return new GetCdnaCardsUseCase(cdnaCardRepository);
  }
}
