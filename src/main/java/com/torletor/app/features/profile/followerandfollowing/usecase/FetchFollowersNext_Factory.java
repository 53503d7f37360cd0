/*
 * Produces FetchFollowersNext operations for dependency injection, each built around an
 * AccountsRepository taken from the single stored provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchFollowersNext;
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
public final class FetchFollowersNext_Factory implements Provider<FetchFollowersNext> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowersNext_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowersNext get() {
    // Asks the provider for a repository on every call and wraps it in a new FetchFollowersNext,
    // so this factory caches nothing. create() is the only way to build the factory, since its
    // constructor is private.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowersNext_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowersNext_Factory(accountsRepositoryProvider);
  }

  public static FetchFollowersNext newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowersNext(accountsRepository);
  }
}
