package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchMutualFollowersNextUseCase;
import oe.d_2;
import app.data.repository.AccountsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FetchMutualFollowersNext_Factory implements d_2<FetchMutualFollowersNextUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchMutualFollowersNext_Factory(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchMutualFollowersNextUseCase get() {
    // Builds a new use case on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchMutualFollowersNext_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchMutualFollowersNext_Factory(accountsRepositoryProvider);
  }

  public static FetchMutualFollowersNextUseCase newInstance(AccountsRepository accountsRepository) {
    return new FetchMutualFollowersNextUseCase(accountsRepository);
  }
}
