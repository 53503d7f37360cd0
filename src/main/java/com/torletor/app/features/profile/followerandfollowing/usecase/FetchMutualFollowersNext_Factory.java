/*
 * Provides FetchMutualFollowersNext instances to dependency injection, each made from an
 * AccountsRepository supplied by the stored provider.
 */
package com.torletor.app.features.profile.followerandfollowing.usecase;

import usecase.FetchMutualFollowersNext;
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
public final class FetchMutualFollowersNext_Factory implements Provider<FetchMutualFollowersNext> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private FetchMutualFollowersNext_Factory(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchMutualFollowersNext get() {
    // A fresh operation is built per call. The repository is passed through unchecked, so a null
    // from the provider reaches the FetchMutualFollowersNext constructor as is.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchMutualFollowersNext_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    // Wraps the given provider without calling it.
    return new FetchMutualFollowersNext_Factory(accountsRepositoryProvider);
  }

  public static FetchMutualFollowersNext newInstance(AccountsRepository accountsRepository) {
    return new FetchMutualFollowersNext(accountsRepository);
  }
}
