/*
 * Creates FetchFollowers operations for the injection graph from one AccountsRepository provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchFollowers;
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
public final class FetchFollowers_Factory implements Provider<FetchFollowers> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowers_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowers get() {
    // Each call builds a new FetchFollowers around whatever repository the provider hands back at
    // that moment. The factory itself caches nothing and can only be made through create().
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowers_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowers_Factory(accountsRepositoryProvider);
  }

  // Lets callers that already hold a repository skip the provider.
  public static FetchFollowers newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowers(accountsRepository);
  }
}
