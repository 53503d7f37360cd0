/*
 * Supplies UpdateCurrentAccount use cases through Dagger's typed Factory interface, so get is
 * declared to return UpdateCurrentAccount. create keeps an AccountsRepository provider, get
 * resolves it on each call, and newInstance performs the actual construction.
 */
package com.torletor.app.domain.usecase.accounts;

import app.data.repository.AccountsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.usecase.accounts.UpdateCurrentAccount;

public final class UpdateCurrentAccount_Factory implements Factory<UpdateCurrentAccount> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public UpdateCurrentAccount get() {
    // A new UpdateCurrentAccount is built per call; whether the repository is shared depends on
    // the scope of the provider passed to create.
    return newInstance(accountsRepositoryProvider.get());
  }

  private UpdateCurrentAccount_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static UpdateCurrentAccount_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new UpdateCurrentAccount_Factory(accountsRepositoryProvider);
  }

  public static UpdateCurrentAccount newInstance(AccountsRepository accountsRepository) {
    return new UpdateCurrentAccount(accountsRepository);
  }
}
