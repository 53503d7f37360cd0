/*
 * Supplies UnblockAccount use cases through Dagger's typed Factory interface. create stores an
 * AccountsRepository provider, and get resolves it per call and passes it to newInstance, which
 * builds the use case.
 */
package com.torletor.app.domain.usecase.accounts.blockuser;

import app.data.repository.AccountsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.usecase.accounts2.UnblockAccount;

public final class UnblockAccount_Factory implements Factory<UnblockAccount> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public UnblockAccount get() {
    // Returns a new UnblockAccount on every call, each built from whatever repository the provider
    // yields at that moment.
    return newInstance(accountsRepositoryProvider.get());
  }

  private UnblockAccount_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static UnblockAccount_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new UnblockAccount_Factory(accountsRepositoryProvider);
  }

  public static UnblockAccount newInstance(AccountsRepository accountsRepository) {
    return new UnblockAccount(accountsRepository);
  }
}
