/*
 * Builds FollowUser use cases from an AccountsRepository provider. create stores the provider, and
 * get resolves it per call and delegates construction to newInstance, which callers can also use
 * with a repository they already hold.
 */
package com.torletor.app.domain.usecase.accounts.followuser;

import app.accounts.follow.FollowUser;

import app.data.repository.AccountsRepository;

import javax.inject.Provider;

public final class Follow_Factory implements Provider {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  @Override
  public FollowUser get() {
    // Every call yields a new FollowUser; repository sharing depends on the provider's scope.
    return newInstance(accountsRepositoryProvider.get());
  }

  private Follow_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static Follow_Factory create(Provider<AccountsRepository> accountsRepositoryProvider) {
    return new Follow_Factory(accountsRepositoryProvider);
  }

  public static FollowUser newInstance(AccountsRepository accountsRepository) {
    return new FollowUser(accountsRepository);
  }
}
