/*
 * Supplies WithdrawToCdnaCardInteractor instances to Dagger, each wrapping a
 * CDNAAccountsRepository taken from the stored provider on every get(). It mirrors
 * WithdrawFunds_Factory but yields the other withdrawal interactor.
 */
package com.torletor.features.predictions.usecase;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import app.predictions4.WithdrawToCdnaCardInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WithdrawToBankAccount_Factory implements Factory<WithdrawToCdnaCardInteractor> {
  private final Provider cdnaCardRepositoryProvider;

  @Override
  public WithdrawToCdnaCardInteractor get() {
    // Each call constructs a new interactor, and whether the repository is shared depends only on
    // the provider. A value that is not a CDNAAccountsRepository fails at this cast.
    return newInstance((CDNAAccountsRepository) cdnaCardRepositoryProvider.get());
  }

  private WithdrawToBankAccount_Factory(Provider cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  public static WithdrawToBankAccount_Factory create(Provider cdnaCardRepositoryProvider) {
    return new WithdrawToBankAccount_Factory(cdnaCardRepositoryProvider);
  }

  public static WithdrawToCdnaCardInteractor newInstance(CDNAAccountsRepository cdnaCardRepository) {
    return new WithdrawToCdnaCardInteractor(cdnaCardRepository);
  }
}
