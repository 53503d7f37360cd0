package com.torletor.features.predictions.usecase;

import usecases.GetPaymentCards;

import cdna.CdnaCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPaymentCards_Factory implements Factory<GetPaymentCards> {
  /**
   * The CdnaCardRepository here is the only input to GetPaymentCards.
   */
  private final Provider<CdnaCardRepository> cdnaCardRepositoryProvider;

  private GetPaymentCards_Factory(Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public GetPaymentCards get() {
    // A new GetPaymentCards per call. No instance is held between calls.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static GetPaymentCards_Factory create(
      Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    return new GetPaymentCards_Factory(cdnaCardRepositoryProvider);
  }

  public static GetPaymentCards newInstance(CdnaCardRepository cdnaCardRepository) {
    return new GetPaymentCards(cdnaCardRepository);
  }
}
