/*
 * Supplies BlockAccount use cases through Dagger's typed Factory interface. create stores an
 * AccountsRepository provider, and get resolves it and hands the repository to newInstance, which
 * calls the BlockAccount constructor.
 */
package com.torletor.app.domain.usecase.accounts.blockuser;

import app.data.repository.AccountsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.usecase.accounts2.BlockAccount;

public final class BlockAccount_Factory implements Factory<BlockAccount> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public BlockAccount get() {
    // Each call resolves the repository again and returns a separate BlockAccount, so no instance
    // is cached here.
    return newInstance(accountsRepositoryProvider.get());
  }

  private BlockAccount_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static BlockAccount_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new BlockAccount_Factory(accountsRepositoryProvider);
  }

  public static BlockAccount newInstance(AccountsRepository accountsRepository) {
    return new BlockAccount(accountsRepository);
  }
}
