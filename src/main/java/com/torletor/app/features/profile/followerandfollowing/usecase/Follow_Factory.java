/*
 * Produces Follow operations for dependency injection, each built on an AccountsRepository from
 * the factory's single provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.Follow;
import javax.inject.Provider;
import app.data.repository.AccountsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class Follow_Factory implements Provider<Follow> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private Follow_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public Follow get() {
    // A new Follow is created on each call, with whatever repository the provider returns at that
    // moment.
    return newInstance(accountsRepositoryProvider.get());
  }

  // Static entry point, since the constructor is private; the provider is not called until get().
  public static Follow_Factory create(Provider<AccountsRepository> accountsRepositoryProvider) {
    return new Follow_Factory(accountsRepositoryProvider);
  }

  public static Follow newInstance(AccountsRepository accountsRepository) {
    return new Follow(accountsRepository);
  }
}
