/*
 * Creates a DeletePaymentCard from a cdna.CdnaCardRepository supplied by a Provider. get resolves
 * the repository on each call and newInstance passes it to the constructor.
 */
package com.torletor.features.predictions.usecase;

import usecases.DeletePaymentCard;

import cdna.CdnaCardRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeletePaymentCard_Factory implements Factory<DeletePaymentCard> {
  /**
   * Typed CdnaCardRepository, unlike the sibling factories here, which take
   * CDNAAccountsRepository.
   */
  private final Provider<CdnaCardRepository> cdnaCardRepositoryProvider;

  private DeletePaymentCard_Factory(Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public DeletePaymentCard get() {
    // Builds a new DeletePaymentCard on every call, with the repository taken from the provider at
    // that moment.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static DeletePaymentCard_Factory create(
      Provider<CdnaCardRepository> cdnaCardRepositoryProvider) {
    return new DeletePaymentCard_Factory(cdnaCardRepositoryProvider);
  }

  public static DeletePaymentCard newInstance(CdnaCardRepository cdnaCardRepository) {
    return new DeletePaymentCard(cdnaCardRepository);
  }
}
