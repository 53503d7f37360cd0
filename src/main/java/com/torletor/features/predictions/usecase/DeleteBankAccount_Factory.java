/*
 * Creates a DeleteBankAccountInteractor from a CDNAAccountsRepository obtained through a Provider.
 * get resolves the repository, and newInstance passes it to the constructor.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.DeleteBankAccountInteractor;

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteBankAccount_Factory implements Factory<DeleteBankAccountInteractor> {
  /**
   * Named for a card repository, but it holds a provider of CDNAAccountsRepository, which is the
   * type the interactor takes.
   */
  private final Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider;

  private DeleteBankAccount_Factory(Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    this.cdnaCardRepositoryProvider = cdnaCardRepositoryProvider;
  }

  @Override
  public DeleteBankAccountInteractor get() {
    // A new interactor on every call, with the repository's lifetime set by its provider.
    return newInstance(cdnaCardRepositoryProvider.get());
  }

  public static DeleteBankAccount_Factory create(
      Provider<CDNAAccountsRepository> cdnaCardRepositoryProvider) {
    return new DeleteBankAccount_Factory(cdnaCardRepositoryProvider);
  }

  public static DeleteBankAccountInteractor newInstance(CDNAAccountsRepository cdnaCardRepository) {
    return new DeleteBankAccountInteractor(cdnaCardRepository);
  }
}
