package com.torletor.app.features.profile.followerandfollowing.usecase;

import app.profile.followers.FetchFollowingNextUseCase;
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
public final class FetchFollowingNext_Factory implements d_2<FetchFollowingNextUseCase> {
  private final d_2<AccountsRepository> accountsRepositoryProvider;

  private FetchFollowingNext_Factory(d_2<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public FetchFollowingNextUseCase get() {
    // Builds a new use case on each call, asking the repository field for a value each time.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static FetchFollowingNext_Factory create(
      d_2<AccountsRepository> accountsRepositoryProvider) {
    return new FetchFollowingNext_Factory(accountsRepositoryProvider);
  }

  public static FetchFollowingNextUseCase newInstance(AccountsRepository accountsRepository) {
    return new FetchFollowingNextUseCase(accountsRepository);
  }
}
