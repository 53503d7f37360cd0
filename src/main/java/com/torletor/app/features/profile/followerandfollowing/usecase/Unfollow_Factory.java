/*
 * Creates Unfollow operations for the injection graph, passing each one an AccountsRepository from
 * the single stored provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.Unfollow;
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
public final class Unfollow_Factory implements Provider<Unfollow> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private Unfollow_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public Unfollow get() {
    // No caching: every call asks the provider for a repository and constructs a separate Unfollow
    // around it.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static Unfollow_Factory create(Provider<AccountsRepository> accountsRepositoryProvider) {
    return new Unfollow_Factory(accountsRepositoryProvider);
  }

  // Constructs an Unfollow directly from a repository the caller already holds.
  public static Unfollow newInstance(AccountsRepository accountsRepository) {
    return new Unfollow(accountsRepository);
  }
}
