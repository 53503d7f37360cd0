/*
 * Supplies FetchFollowingNext objects to dependency injection, each constructed with an
 * AccountsRepository from the factory's only provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchFollowingNext;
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
public final class FetchFollowingNext_Factory implements Provider<FetchFollowingNext> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowingNext_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowingNext get() {
    // The repository is requested anew at each get(), so whether successive operations share one
    // repository depends on the provider's scope, not on this class.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowingNext_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowingNext_Factory(accountsRepositoryProvider);
  }

  // Builds the operation directly from a repository, without the provider.
  public static FetchFollowingNext newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowingNext(accountsRepository);
  }
}
