/*
 * Builds UnFollowUser use cases from an AccountsRepository provider. create keeps the provider,
 * and get resolves it on each call and delegates to newInstance, which runs the constructor.
 */
package com.torletor.app.domain.usecase.accounts.followuser;

import app.data.repository.AccountsRepository;

import app.accounts.follow.UnFollowUser;

import javax.inject.Provider;

public final class UnFollow_Factory implements Provider {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public UnFollowUser get() {
    // No instance is cached, so every call resolves the repository again and returns a separate
    // UnFollowUser.
    return newInstance(accountsRepositoryProvider.get());
  }

  private UnFollow_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static UnFollow_Factory create(Provider<AccountsRepository> accountsRepositoryProvider) {
    return new UnFollow_Factory(accountsRepositoryProvider);
  }

  public static UnFollowUser newInstance(AccountsRepository accountsRepository) {
    return new UnFollowUser(accountsRepository);
  }
}
