/*
 * Builds FetchFollowing operations for injection from a single AccountsRepository provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchFollowing;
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
public final class FetchFollowing_Factory implements Provider<FetchFollowing> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  // Leaves the provider uncalled until get(); the private constructor makes create() the sole way
  // in.
  private FetchFollowing_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowing get() {
    // Every call returns a new FetchFollowing; no result is kept between calls.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowing_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowing_Factory(accountsRepositoryProvider);
  }

  // Static path for callers that already hold a repository.
  public static FetchFollowing newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowing(accountsRepository);
  }
}
